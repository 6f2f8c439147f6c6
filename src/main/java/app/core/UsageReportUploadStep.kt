/*
 * Picks the upload worker's Result: it retries while reporting is not allowed or no start time is
 * stored, and otherwise sends usage from the stored time up to one hour (3600000 ms) before now.
 */
package app.core

import androidx.work.ListenableWorker.Result
import dralalio.launcher.usage.report.UsageReportUploadWorker

class UsageReportUploadStep(private val worker: UsageReportUploadWorker) {
  suspend fun run(): Result {
    val cmdBus = worker.iconCache.value
    if (!cmdBus.isReportingAllowed()) {
      worker.dependencies.value.awaitDelay(2)
      return Result.retry()
    }

    val backgroundScope = cmdBus.preferences
    val longNextReportTime = backgroundScope.getLong("dralalio.launcher.key.NEXT_USAGE_REPORT_TIME", 0L)

    // A stored value of 0 means no start time was written, so it is logged and retried.
    if (longNextReportTime == 0L) {
      ErrorReporter.logThrowable(IllegalStateException("Report start time not set"))
      return Result.retry()
    }

    val logEvent = System.currentTimeMillis()
    val historyList = logEvent - 3600000L
    // Example: now 5000000 gives an end of 1400000, and a stored start of 2000000 is later, so
    // nothing is sent.
    if (historyList <= longNextReportTime) {
      UsageReportUploadWorker.markReported(worker, historyList, historyList)
      return Result.success()
    }

    val ok = UsageReportUploadWorker.sendReport(worker, longNextReportTime, historyList, logEvent)
    // A failed send returns failure without marking the range as reported.
    if (!ok) return Result.failure()

    UsageReportUploadWorker.markReported(worker, longNextReportTime, historyList)
    return Result.success()
  }
}
