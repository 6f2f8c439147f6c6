package app.core

import android.content.Context

/**
 * The image loader that FilterHolder's type 7 builder makes: its context, request defaults, the
 * lazily made memory cache and HTTP client, and its components.
 */
class ImageLoaderCore(
    @JvmField val context: Context,
    @JvmField val defaults: RequestDefaults,
    @JvmField val memoryCache: Lazy<Any>,
    @JvmField val callFactory: Lazy<Any>,
    @JvmField val components: ComponentLists
)
