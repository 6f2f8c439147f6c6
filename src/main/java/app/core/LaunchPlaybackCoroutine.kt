package app.core

import kotlinx.coroutines.coroutineScope

suspend fun launchPlaybackAsync(
    app: ColorCoroutine
) {
    val source = app.boss
    // Items from the source pass through ItemTransform(7) before the collector sees them.
    val producer = TransformedSource(ItemTransform(7), source, null)
    val collector = SourceCollector(0, app)
    // Suspends until collection finishes; coroutineScope also rethrows any failure from it.
    coroutineScope(CollectSourceBlock(producer, collector, null))
}
