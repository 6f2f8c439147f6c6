package app.core

import android.content.Context
import java.io.File

/**
 * A store kept in a file of the app's own ([fileName], in the files folder's "datastore" folder),
 * made once for the application on the first [getValue].
 */
class DataStoreDelegate(private val fileName: String, private val serializer: SessionConfigsSerializer) {
    private var store: SessionConfigStore? = null

    @Synchronized
    fun getValue(context: Context): SessionConfigStore =
        store ?: SessionConfigStore(File(File(context.applicationContext.filesDir, "datastore"), fileName), serializer)
            .also { store = it }
}

/** The session settings kept in [file]: read once, then each update written through. */
class SessionConfigStore(private val file: File, private val serializer: SessionConfigsSerializer) {
    private var current: SessionConfigs? = null

    /** The stored settings, the serializer's defaults while none are stored. */
    @get:Synchronized
    val data: SessionConfigs
        get() = current ?: (if (file.exists()) file.inputStream().use { serializer.readFrom(it) } else serializer.defaultValue)
            .also { current = it }

    @Synchronized
    fun update(value: SessionConfigs) {
        file.parentFile?.mkdirs()
        file.outputStream().use { serializer.writeTo(value, it) }
        current = value
    }
}
