package app.core

import dralalio.launcher.util.SwitchCaseException

/**
 * Font sheet reducers that read the font settings; id picks which. 0: an import succeeded, so
 * the sheet shows the font now in use and the import as finished. holder is the sheet's
 * FilterHolder.
 */
class FontReducer(@JvmField val highly: Highly, @JvmField val holder: FilterHolder, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (id) {
        0 -> FontDialogState(highly.currentFont, false)
        else -> throw SwitchCaseException(id)
    }
}
