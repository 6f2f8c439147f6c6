package core

import android.content.Context
import app.core.ActionDispatcher2
import app.core.ActivityContext
import app.core.BackupDialogFunction
import app.core.BranchFunction
import app.core.ChoiceSheet
import app.core.DialogBuilder
import app.core.Extensions
import dralalio.launcher.savesystem.Database
import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Makes a backup over [activity]: while the loading dialog (BackupDialogFunction 3) shows, the
 * user, the preferences and the database are written to a ".nlb" file in the cache (see
 * [BackupFile]), which the share sheet (ActionDispatcher2 20) then offers to other apps. A failure
 * shows the unknown-error dialog (BranchFunction 10) with its cause.
 */
class CreateBackupTask(val activity: ActivityContext, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val loading = DialogBuilder(activity)
        BackupDialogFunction(3).invoke(loading)
        val file = try {
            withContext(Dispatchers.IO) { write(activity) }
        } catch (e: IOException) {
            Logging.logger.log("backup failed: $e")
            val dialog = DialogBuilder(activity)
            BranchFunction(e.toString(), 10).invoke(dialog)
            Extensions.show(dialog)
            return
        } finally {
            loading.dismiss()
        }
        val sheet = ChoiceSheet(activity)
        ActionDispatcher2(20, file).invoke(sheet)
        Extensions.show(sheet)
    }

    /** Writes the backup file (the last one made is replaced) and returns it. */
    fun write(context: Context): File {
        val koin = GlobalContext.get()
        koin.get<android.content.SharedPreferences>().edit().commit()
        // The database's log is written into its file first, so the file holds every row.
        koin.get<Database>().openHelper.writableDatabase.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        val dir = File(context.cacheDir, "backups")
        dir.mkdirs()
        val file = File(dir, "launcher_backup.nlb")
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(BackupFile.USER))
            zip.write(BackupFile.user(context).toString().toByteArray())
            zip.putNextEntry(ZipEntry(BackupFile.preferences(context)))
            zip.write(File(context.dataDir, BackupFile.preferences(context)).readBytes())
            zip.putNextEntry(ZipEntry(BackupFile.DATABASE))
            zip.write(context.getDatabasePath("DataBase").readBytes())
        }
        return file
    }
}
