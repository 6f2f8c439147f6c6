package core

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.core.AppPreferences
import dralalio.launcher.R
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Restores the backup at [uri]: a zip file whose entries are the app's preferences
 * (shared_prefs/<package>_preferences.xml) and its database (databases/DataBase), written over
 * the app's own files. Other entries are skipped; a file with neither is not a backup. The
 * restored files take effect when the launcher restarts, which the message asks for; until then
 * the preferences in memory are read again from the restored file, so a setting written before
 * the restart doesn't write the old ones back over it.
 */
class RestoreBackupTask(val restorer: BackupRestorerImpl, val uri: Uri, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val context = GlobalContext.get().get<Context>()
        val restored = withContext(Dispatching.background) {
            try {
                restore(context)
            } catch (e: IOException) {
                Logging.logger.log("backup restore failed: $e")
                0
            } catch (e: SecurityException) {
                Logging.logger.log("backup restore failed: $e")
                0
            }
        }
        if (restored > 0) {
            GlobalContext.get().get<AppPreferences>().reload()
        }
        val message = if (restored > 0) R.string.startup_backup_restored else R.string.startup_backup_restore_failed
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** The number of files restored. */
    fun restore(context: Context): Int {
        val names = setOf("shared_prefs/" + context.packageName + "_preferences.xml", "databases/DataBase")
        val input = context.contentResolver.openInputStream(uri) ?: return 0
        var count = 0
        ZipInputStream(input).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory && entry.name in names) {
                    val target = File(context.dataDir, entry.name)
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                    count++
                }
                entry = zip.nextEntry
            }
        }
        return count
    }
}
