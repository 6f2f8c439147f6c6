package app.core

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.util.LruCache
import dralalio.launcher.util.SwitchCaseException

/**
 * The initializers that read a FilterHolder; id picks which. 22: the memory cache of the type 7
 * image loader builder, an eighth of the app's memory class, counted in bitmap bytes.
 */
class LoaderInitializer(@JvmField val id: Int, @JvmField val holder: FilterHolder) : () -> Any {
    override fun invoke(): Any = when (id) {
        22 -> {
            val context = holder.primaryValue as Context
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val maxBytes = activityManager.memoryClass * 1024 * 1024 / 8
            object : LruCache<String, Bitmap>(maxBytes) {
                override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
            }
        }
        else -> throw SwitchCaseException(id)
    }
}
