package app.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Lookups: the job of a coroutine context, and the name and size of a picked file. */
object LookupSupport {
    /** The key of the job in a coroutine context (kotlinx's Job.Key). */
    @JvmField
    val jobKey: CoroutineContext.Key<Job> = Job

    /** The display name and size of the document at uri, or null when it cannot be queried. */
    @JvmStatic
    fun queryFileInfo(context: Context, uri: Uri): FontFileInfo? {
        val cursor = context.contentResolver.query(uri,
            arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null) ?: return null
        cursor.use {
            if (!it.moveToFirst()) {
                return null
            }
            val name = if (it.isNull(0)) null else it.getString(0)
            val size = if (it.isNull(1)) -1L else it.getLong(1)
            return FontFileInfo(name, size)
        }
    }
}
