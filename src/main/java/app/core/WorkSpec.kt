package app.core

/**
 * The named jobs of a worker ([names], in order), each tried up to [maxAttempts] times by its
 * [handler].
 */
class WorkSpec(@JvmField val names: Array<String>, @JvmField val handler: WorkerHandler,
        @JvmField val maxAttempts: Int) {
    companion object {
        /**
         * Runs the jobs of [spec] from [from] on, each through [handler] (where null, the spec's
         * own), trying each again until it is done or out of tries; returns how many were done. Its
         * saved state is a [SuspendingContinuation3].
         */
        @JvmStatic
        suspend fun runWorker(spec: WorkSpec, handler: WorkerHandler?, from: Int): Int {
            val worker = handler ?: spec.handler
            var done = 0
            for (index in from until spec.names.size) {
                var attempt = 0
                while (attempt < spec.maxAttempts) {
                    if (worker.run(spec.names[index], attempt)) {
                        done++
                        break
                    }
                    attempt++
                }
            }
            return done
        }
    }
}
