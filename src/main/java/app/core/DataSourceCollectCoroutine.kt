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
