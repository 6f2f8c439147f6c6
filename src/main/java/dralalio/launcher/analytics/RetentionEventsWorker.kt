package dralalio.launcher.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.core.AnalyticsLogger
import app.core.LauncherStatusImpl
import app.core.RetentionCheckCoroutine
import app.core.isLauncherDefault
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * WorkManager's worker that reports how long the launcher has stayed the default one
 * ([RetentionCheckCoroutine]): one event for each of [REPORT_DAYS] reached, checked once a day.
 */
class RetentionEventsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @JvmField val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    @JvmField val launcherStatus: Any = LauncherStatusImpl(context, preferences)
    @JvmField val analytics: Any = AnalyticsImpl(AnalyticsLogger())
    @JvmField val scheduler: WorkManager = WorkManager.getInstance(context)

    /** The highest of [REPORT_DAYS] reported so far (0: none). */
    var reportedDays: Int
        get() = preferences.getInt(REPORTED_DAYS_KEY, 0)
        set(value) = preferences.edit().putInt(REPORTED_DAYS_KEY, value).apply()

    override suspend fun doWork(): Result = withContext(Dispatchers.IO, RetentionCheckCoroutine(this))

    companion object {
        /** The days as default launcher that are reported, in ascending order. */
        @JvmField val REPORT_DAYS = listOf(1, 3, 7, 14, 30, 60, 90)

        private const val REPORTED_DAYS_KEY = "dralalio.launcher.key.RETENTION_REPORTED_DAYS"

        /**
         * Schedules the next check a day from now, while the launcher is the default one and not
         * every day of [REPORT_DAYS] is reported yet.
         */
        @JvmStatic
        fun scheduleNext(scheduler: WorkManager, preferences: SharedPreferences, launcherStatus: Any) {
            if (!isLauncherDefault(launcherStatus) || preferences.getInt(REPORTED_DAYS_KEY, 0) >= REPORT_DAYS.last()) {
                return
            }
            enqueue(scheduler, ExistingWorkPolicy.REPLACE)
        }

        /** Enqueues the check a day from now, [policy] telling what becomes of one already enqueued. */
        @JvmStatic
        fun enqueue(scheduler: WorkManager, policy: ExistingWorkPolicy) {
            scheduler.enqueueUniqueWork("retention_events", policy,
                OneTimeWorkRequestBuilder<RetentionEventsWorker>().setInitialDelay(1, TimeUnit.DAYS).build())
        }
    }
}
