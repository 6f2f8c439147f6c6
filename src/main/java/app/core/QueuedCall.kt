package app.core

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * An asynchronous HTTP call waiting in, or run by, a FilterHolder type 5 dispatcher. callsPerHost
 * counts this call's slots against the per-host limit. Run on the
 * dispatcher's executor, it executes the call, delivers the response or the failure to the
 * callback's sink, and always tells the dispatcher it finished.
 */
class QueuedCall(@JvmField val call: ClientCall, @JvmField val callback: CallCallback) : Runnable {
    @JvmField
    val callsPerHost = AtomicInteger(0)

    override fun run() {
        val sink = callback.target as ResultSink
        try {
            val response = call.execute()
            sink.complete(response)
        } catch (e: IOException) {
            if (!call.canceled) {
                sink.complete(FailureResult(e))
            }
        } finally {
            call.client.dispatcher.finished(this)
        }
    }
}
