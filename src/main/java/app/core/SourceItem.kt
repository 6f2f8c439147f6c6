package app.core

/** A span of use of an item, as the usage records store it: the item's key, when it began and how long it lasted. */
interface SourceItem {
    val itemKey: String
    val startMillis: Long
    val duration: Long
}
