package app.core

import androidx.media3.common.util.Log

/** Logging of the media parsers (media3's Log). */
object MediaLog {
    private const val TAG = "MediaParser"

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) = Log.w(TAG, message, throwable)
}
