package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * The custom font settings' font pick row (CalendarFilterAction kind 2, CALENDAR_FILTER): runs the
 * settings' pick on their host as the row's click does (LauncherActionLambda kind 6).
 */
class CalendarFilterTask(
    private val holder: CalendarScreenHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LauncherActionLambda(holder, null, 6).invokeSuspend(UnitValue.INSTANCE)
    }
}
