package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies an option picked in the custom font settings (CalendarFilterAction kind 2): a picked
 * mode becomes the settings' mode, the holder shows the entry, and the font change is applied.
 */
class CalendarSyncTask(
    private val option: CalendarOption?,
    private val entry: CalendarEntry,
    private val holder: CalendarScreenHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (option is CalendarSelection) {
            entry.setMode(option.mode)
        }
        holder.entry = entry
        withContext(Dispatchers.Main) { entry.applyFontChange() }
    }
}
