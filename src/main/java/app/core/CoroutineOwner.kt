package app.core

import java.util.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/** Runs a step again after a failure, with growing, randomly spread waits between tries. */
class CoroutineOwner(@JvmField val random: Random) {
    /**
     * Runs [step] up to [attempts] times until it returns without throwing, waiting [baseDelayMillis]
     * doubled after each failed try plus up to as much again at random; [onFailure] hears each
     * failure. Returns the step's result; the last failure is thrown. Its saved state is a
     * [ResumeContinuation3].
     */
    suspend fun resume(attempts: Int, step: (suspend () -> Any?)?, baseDelayMillis: Int,
            onFailure: ((Throwable) -> Unit)?): Any? {
        val block = requireNotNull(step)
        var wait = baseDelayMillis.toLong()
        var tried = 0
        while (true) {
            try {
                return block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onFailure?.invoke(e)
                if (++tried >= attempts) throw e
                delay(wait + (random.nextDouble() * wait).toLong())
                wait *= 2
            }
        }
    }
}
