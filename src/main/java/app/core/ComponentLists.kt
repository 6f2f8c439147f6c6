package app.core

/** The parts an image loader is built from: interceptors, mappers, keyers, fetchers, decoders. */
class ComponentLists(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetchers: List<Any?>,
    @JvmField val decoders: List<Any?>
)
