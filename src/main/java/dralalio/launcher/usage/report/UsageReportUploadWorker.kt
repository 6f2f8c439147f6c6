package dralalio.launcher.usage.report

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LinkBackend
import app.core.SchoolYearData
import app.core.UsageReportUploadStep
import app.core.UsageTracker
import kotlinx.coroutines.delay

/**
 * WorkManager's worker that uploads the usage report ([UsageReportUploadStep]): the launches of
 * each app from the end of the last report up to an hour ago, sent to the app's back end while
 * the user takes part in the wellbeing initiative.
 */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    @JvmField val iconCache: Lazy<UsageReporting> = lazy {
        UsageReporting(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
    @JvmField val dependencies: Lazy<UsageReportDelay> = lazy { UsageReportDelay() }

    override suspend fun doWork(): Result = UsageReportUploadStep(this).run()

    companion object {
        /** Sends the report of [start] to [end]; false when the back end refused it. */
        @JvmStatic
        fun sendReport(worker: UsageReportUploadWorker, start: Long, end: Long, now: Long): Boolean {
            val preferences = worker.iconCache.value.preferences
            val launches = SchoolYearData(worker.applicationContext).estimates(start, end).filter { it.launches > 0 }.associate { it.packageName to it.launches }
            return LinkBackend.sendUsageReport(UsageTracker(preferences).usageId.toString(), start, end, now, launches)
        }

        /** Records that the time up to [end] is reported: the next report starts there. */
        @JvmStatic
        fun markReported(worker: UsageReportUploadWorker, start: Long, end: Long) {
            worker.iconCache.value.preferences.edit().putLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", end).apply()
        }
    }
}

/** Whether usage may be reported: the user joined the wellbeing initiative. */
class UsageReporting(@JvmField val preferences: SharedPreferences) {
    fun isReportingAllowed(): Boolean = preferences.getInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 0) > 0
}

/** The wait before a report that may not be sent yet is tried again. */
class UsageReportDelay {
    suspend fun awaitDelay(seconds: Int) = delay(seconds * 1000L)
}
