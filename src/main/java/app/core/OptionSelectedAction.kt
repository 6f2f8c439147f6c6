package app.core

import kotlinx.coroutines.launch

/**
 * The row action of an option of an Anycons customize page: gives the edited style that option
 * ([field], see [PropertyAccessor.set]), keeps it as the page's current value and draws the
 * preview again in it.
 */
class OptionSelectedAction(
    @JvmField val option: Any,
    @JvmField val accessor: PropertyAccessor,
    @JvmField val dialogHost: DialogHost,
    @JvmField val adapter: CustomIconAdapter,
    @JvmField val field: Int
) : (Any?) -> Unit {
    override fun invoke(sheet: Any?) {
        dialogHost.currentValue = accessor.set(field, option)
        dialogHost.scope.launch { adapter.loadIcons(dialogHost.activity) }
    }
}
