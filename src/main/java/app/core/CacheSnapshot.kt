package app.core

import okio.Path

/** One entry of the image disk cache: the stored response's status and headers, and its body. */
class CacheSnapshot(
    @JvmField val metadata: Path,
    @JvmField val data: Path,
)
