/*
 * Suspends until the background worker is idle, then finishes the host's results.
 */
package app.core

class WorkerAwaitStep(private val host: StepHost) {
  suspend fun run() {
    val context = host.backgroundWorker
    val scope = context
    scope.awaitIdle()
    host.results.finish()
  }
}
