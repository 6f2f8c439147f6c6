package app.core

import androidx.work.ListenableWorker
import dralalio.launcher.analytics.AnalyticsImpl
import dralalio.launcher.analytics.RetentionEventsWorker
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Logs one event per reporting threshold that has been reached while the launcher stayed the
 * default one, then schedules the next check.
 */
final class RetentionCheckCoroutine(private val worker: RetentionEventsWorker) :
    suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        if (!isLauncherDefault(worker.launcherStatus)) {
            return ListenableWorker.Result.success()
        }
        // Whole days since the launcher became default, rounded down; 3 days and 23 hours count as
        // 3.
        val days = (System.currentTimeMillis()
                - (worker.launcherStatus as LauncherStatusImpl).defaultSinceMillis()) / 86400000L
        // Thresholds not reported yet, up to the current day count
        val pending = (worker.reportedDays + 1).toLong()..days
        val reached = RetentionEventsWorker.REPORT_DAYS.filter { it.toLong() in pending }
        if (reached.isNotEmpty()) {
            for (day in reached) {
                val event = String.format(Locale.ENGLISH, "launcher_still_default_after_%dd", day)
                (worker.analytics as AnalyticsImpl).logEvent(event)
            }
            // Records the highest threshold logged, which assumes REPORT_DAYS is in ascending
            // order.
            worker.reportedDays = reached.last()
        }
        // Runs whether or not an event was logged, so checks continue until the launcher stops
        // being default.
        RetentionEventsWorker.scheduleNext(worker.scheduler, worker.preferences, worker.launcherStatus)
        return ListenableWorker.Result.success()
    }
}
