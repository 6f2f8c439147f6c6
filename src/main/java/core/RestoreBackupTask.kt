package core

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Process
import android.os.UserManager
import android.provider.OpenableColumns
import app.core.ActivityContext
import app.core.ActivityHost
import app.core.AppPreferences
import app.core.BackupDialogFunction
import app.core.BranchFunction
import app.core.ChoiceSheet
import app.core.DialogBuilder
import app.core.EventItem
import app.core.Extensions
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Restores the backup at [uri] through the restore dialogs: a file whose name doesn't end in
 * ".nlb" is refused (BranchFunction 6); else the user confirms (BranchFunction 7), the backup is
 * read and written over the app's preferences and database, and the outcome is shown: restored
 * (BackupDialogFunction 6), not a backup (BackupDialogFunction 5), or made by another user
 * (BranchFunction 9). A backup is a zip file of [BackupFile]'s entries. The restored preferences
 * are read again at once, so a setting written before the restart doesn't write the old ones back;
 * the database is closed and takes effect when the launcher restarts.
 */
class RestoreBackupTask(val restorer: BackupRestorerImpl, val uri: Uri, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val activity = GlobalContext.get().get<ActivityHost>().awaitActivity().get() as? ActivityContext ?: return
        val name = displayName(activity)
        if (!name.endsWith(".nlb")) {
            show(activity) { BranchFunction(name, 6).invoke(it) }
            return
        }
        val sheet = ChoiceSheet(activity)
        val confirmed = suspendCancellableCoroutine { cont ->
            sheet.onDismissListener = DialogInterface.OnDismissListener { cont.resume(sheet.result == EventItem.POSITIVE) }
            BranchFunction(name, 7).invoke(sheet)
        }
        if (!confirmed) {
            return
        }
        val outcome = withContext(Dispatchers.IO) {
            try {
                restore(activity)
            } catch (e: IOException) {
                Logging.logger.log("backup restore failed: $e")
                INVALID_FILE
            }
        }
        when (outcome) {
            RESTORED -> {
                GlobalContext.get().get<AppPreferences>().reload()
                show(activity) { BackupDialogFunction(6).invoke(it) }
            }
            INVALID_USER -> show(activity) { BranchFunction(activity.getString(R.string.backup_restore_failed), 9).invoke(it) }
            else -> show(activity) { BackupDialogFunction(5).invoke(it) }
        }
    }

    /** A message dialog over [activity], built by [build]. */
    private fun show(activity: ActivityContext, build: (DialogBuilder) -> Unit) {
        val dialog = DialogBuilder(activity)
        build(dialog)
        Extensions.show(dialog)
    }

    /** The file's name as its provider gives it, else the last segment of its path. */
    fun displayName(context: Context): String {
        if (uri.scheme == "content") {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst() && !it.isNull(0)) {
                    return it.getString(0)
                }
            }
        }
        return uri.lastPathSegment ?: ""
    }

    /** Reads the whole backup, checks it, then writes it over the app's files: one of the outcomes below. */
    fun restore(context: Context): Int {
        val entries = HashMap<String, ByteArray>()
        val input = context.contentResolver.openInputStream(uri) ?: return INVALID_FILE
        ZipInputStream(input).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    entries[entry.name] = zip.readBytes()
                }
                entry = zip.nextEntry
            }
        }
        val user = entries[BackupFile.USER] ?: return INVALID_FILE
        val preferences = entries[BackupFile.preferences(context)] ?: return INVALID_FILE
        val database = entries[BackupFile.DATABASE] ?: return INVALID_FILE
        if (String(user).trim() != BackupFile.user(context).toString()) {
            return INVALID_USER
        }
        File(context.dataDir, BackupFile.preferences(context)).writeBytes(preferences)
        GlobalContext.get().get<Database>().close()
        val file = context.getDatabasePath("DataBase")
        file.writeBytes(database)
        File(file.path + "-wal").delete()
        File(file.path + "-shm").delete()
        return RESTORED
    }

    companion object {
        const val RESTORED = 0
        const val INVALID_FILE = 1
        const val INVALID_USER = 2
    }
}

/**
 * The entries of a backup file (a zip, of the extension ".nlb"): the user it was made by (the
 * device user's serial number), the app's preferences and its database.
 */
object BackupFile {
    const val USER = "user"
    const val DATABASE = "databases/DataBase"

    fun preferences(context: Context) = "shared_prefs/" + context.packageName + "_preferences.xml"

    fun user(context: Context): Long =
        context.getSystemService(UserManager::class.java).getSerialNumberForUser(Process.myUserHandle())
}
