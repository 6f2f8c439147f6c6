package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The choice made on a feature sheet ([item], null: none of the choices leads to a page): kept in
 * [chosen], then, on the sheets' scope's dispatcher ([owner]), [sheet] closes and [navigator]
 * shows the item's page. [completion] is not used: the block runs as its launch starts it.
 */
class CalendarFilterLoader(
    private val owner: Coroutine,
    private val navigator: ScreenNavigator,
    private val chosen: FloatParam,
    private val item: SelectableItem?,
    private val sheet: ScreenContext,
    completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        chosen.value = item
        val page = item?.page ?: return
        withContext(owner.scope.coroutineContext.minusKey(Job)) {
            (sheet as? ChoiceSheet)?.dismiss()
            navigator.navigateTo(page)
        }
    }
}
