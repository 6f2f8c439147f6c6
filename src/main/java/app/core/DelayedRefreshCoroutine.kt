/*
 * Calls refresh after a 400 ms delay; cancelling during the delay skips it.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun ServiceRequest.EmberCoroutine() {
    delay(400)
    refresh()
}
