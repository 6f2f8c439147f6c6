package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun launchPlaybackAsync(
    app: BatteryLevelReceiver
) {
    val source = app.stateStore.flow
    // Items from the source pass through ItemTransform(7) before the collector sees them.
    val producer = TransformedSource(ItemTransform(7), source, null)
    val collector = SourceCollector(0, app)
    // Suspends until collection finishes; coroutineScope also rethrows any failure from it.
    coroutineScope(CollectSourceBlock(producer, collector, null))
}

/**
 * The battery receiver's coroutine, launched in its scope: it follows the receiver's battery state
 * into the agenda (launchPlaybackAsync). completion is the compiled form's; callers pass null.
 */
class LaunchPlaybackCoroutine(private val receiver: BatteryLevelReceiver, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = launchPlaybackAsync(receiver)
}
