/*
 * Bridges ConnectivityManager callbacks into a producer coroutine, registering a handler for the
 * state's request, running the holder's observe in a child coroutine and unregistering once the
 * channel closes. On API 30+ one shared default-network callback serves every request through a
 * lock-guarded map, registered on the first entry and unregistered after the last.
 */
package app.core

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

private suspend fun ProducerScope<*>.observeChanges(state: NetworkState, strategies: ConnectivityHolder) {
    val nowSender: NetworkRequest? = state.requestHolder.request
    // Without a request the channel closes and nothing is registered.
    if (nowSender == null) {
        channel.close()
        return
    }

    val mapAwaitJob = launch { strategies.observe(this@observeChanges) }

    val callback = TimeoutHandler(mapAwaitJob, this)
    val callbackCookie: () -> Unit
    if (Build.VERSION.SDK_INT >= 30) {
        // use the default network callback on Android 11+
        val sharedCallback = DefaultNetworkCallback
        val manager: ConnectivityManager = strategies.manager
        // the shared callback is registered only once, for the first request
        synchronized(DefaultNetworkCallback.lock) {
            val requests = DefaultNetworkCallback.requests
            val empty = requests.isEmpty()
            // A request already present has its handler replaced.
            requests[nowSender] = callback
            if (empty) {
                DebugLog.get()
                manager.registerDefaultNetworkCallback(sharedCallback)
            }
        }
        callbackCookie = {
            synchronized(DefaultNetworkCallback.lock) {
                DefaultNetworkCallback.requests.remove(nowSender)
                if (DefaultNetworkCallback.requests.isEmpty()) {
                    manager.unregisterNetworkCallback(sharedCallback)
                }
            }
        }
    } else {
        val manager: ConnectivityManager = strategies.manager
        val liveCallback = LegacyCallback(callback)
        var registered = false
        try {
            DebugLog.get()
            manager.registerNetworkCallback(nowSender, liveCallback)
            registered = true
        } catch (e: RuntimeException) {
            // Only the too-many-requests failure, matched by class name, is absorbed and reported
            // to the handler; registered stays false so cleanup skips unregistering.
            if (!e.javaClass.name.endsWith("TooManyRequestsException")) {
                throw e
            }
            DebugLog.get()
            callback.invoke(ConnectivityUnavailable(7))
        }
        callbackCookie = {
            if (registered) {
                manager.unregisterNetworkCallback(liveCallback)
            }
        }
    }

    // Suspends until the channel closes or the scope is cancelled, then runs that cleanup.
    awaitClose { callbackCookie() }
}
