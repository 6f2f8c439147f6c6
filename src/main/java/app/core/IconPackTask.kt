package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The task that the calendar settings start on their host for a picked mode (0, 1 or 2). What it
 * does is not in the code this program holds: no caller or neighbour shows it, so it keeps its
 * arguments and does nothing more.
 */
class IconPackTask(
    @JvmField val entry: CalendarEntry,
    @JvmField val holder: CalendarScreenHolder,
    @JvmField val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
