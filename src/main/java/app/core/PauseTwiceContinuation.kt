/*
 * Casts the host's dependencies to Delayer, then awaits delay(1) followed by delay(2).
 */
package app.core

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.PauseTwiceContinuation(owner: Host) {
	val coroutineName__ = owner.dependencies
	(coroutineName__ as Delayer).delay(1)
    coroutineName__.delay(2)
}
