package app.core

/**
 * What a fetch gives the decoder: the image's bytes, their MIME type if known, and where they came
 * from (4 for the network).
 */
class SourceResult(
    @JvmField val source: HolderApi,
    @JvmField val mimeType: String?,
    @JvmField val dataSource: Int,
)
