package app.core

/** The extra options an image loader builder collects, by name. */
class LoaderOptions {
    @JvmField
    val entries: MutableMap<String, Any?> = LinkedHashMap()
}
