package app.core

import dralalio.launcher.util.SwitchCaseException

/**
 * Font sheet reducers that need nothing passed in; id picks which. 9: an import ended without a
 * new font, so the sheet keeps its font and shows the import as finished.
 */
class SimpleReducer(@JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (id) {
        9 -> FontDialogState((state as FontDialogState?)?.currentFont, false)
        else -> throw SwitchCaseException(id)
    }
}
