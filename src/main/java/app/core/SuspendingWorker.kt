package app.core

import kotlinx.coroutines.withContext

/** A worker whose [work] is a suspending step, run where its [context] says. */
class SuspendingWorker(@JvmField val context: WorkerContext, private val work: suspend (WorkerContext) -> Any?) {
    companion object {
        /**
         * Runs [worker]'s work on its context's dispatcher with its input, returning the work's
         * result. Its saved state is a [SuspendingWorkerContinuation].
         */
        @JvmStatic
        suspend fun run(worker: SuspendingWorker): Any? =
            withContext(worker.context.dispatcher) { worker.work(worker.context) }
    }
}
