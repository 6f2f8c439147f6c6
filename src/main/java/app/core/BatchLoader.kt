package app.core

class BatchLoader(private val source: PageSource) {
    /**
     * Capacity 8 is fixed per loader.
     */
    @JvmField val cache = BitmapCache(8)

    // Two separate calls on the source: the first uses only the key, the second writes the items.
    suspend fun loadPages(command: String, value: Collection<Any?>) {
        // The delete runs and completes before the insert starts, so the inserted items are never
        // removed by it.
        performOnSource(source, false, true) { connection -> connection.delete(command) }
        performOnSource(source, false, true) { connection -> cache.insert(connection, value) }
    }

    companion object
}
