package app.core

/** Collection helpers (Kotlin's first()). */
object CollectionHelpers {
    /** The first element; throws NoSuchElementException on an empty collection. */
    @JvmStatic
    fun <T> firstOf(items: Iterable<T>): T = items.first()
}
