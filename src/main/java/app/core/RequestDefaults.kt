package app.core

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The values an image request takes when it sets none: the dispatchers of its stages, the
 * transition, precision and bitmap settings, the placeholder, error and fallback drawables, whether
 * the memory cache is used, and the extra options.
 */
class RequestDefaults(
    @JvmField val interceptorDispatcher: CoroutineDispatcher,
    @JvmField val fetcherDispatcher: CoroutineDispatcher,
    @JvmField val decoderDispatcher: CoroutineDispatcher,
    @JvmField val transformationDispatcher: CoroutineDispatcher,
    @JvmField val transitionFactory: Any?,
    @JvmField val precision: Int,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val placeholder: Drawable?,
    @JvmField val error: Drawable?,
    @JvmField val fallback: Drawable?,
    @JvmField val memoryCachePolicy: Boolean,
    @JvmField val options: OptionSet
) {
    companion object {
        /** Interception on the main thread, the other stages on the IO dispatcher, no extras. */
        @JvmField
        val DEFAULT = RequestDefaults(Dispatchers.Main.immediate, Dispatchers.IO, Dispatchers.IO,
            Dispatchers.IO, null, 0, Bitmap.Config.ARGB_8888, true, false, null, null, null, true,
            OptionSet(emptyMap()))
    }
}
