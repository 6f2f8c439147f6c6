package app.core

class DataSourceCollectCoroutine(
    private val dataSource: DeepLinkHandler,
) {
    suspend fun collect() {
        // Suspends for as long as the flow keeps emitting, sending every value into errorChannel.
        dataSource.flow.collect(
            collector = dataSource.errorChannel
        )
    }
}

/** Shows each sheet the flow gives through the host, as OverlayDialogs.send does. */
suspend fun kotlinx.coroutines.flow.Flow<Function1Like>.collect(collector: ActionHost) =
    collect { OverlayDialogs.send(collector, it) }
