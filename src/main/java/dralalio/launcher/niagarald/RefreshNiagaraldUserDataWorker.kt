package dralalio.launcher.niagarald

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.LinkBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * WorkManager's worker that refreshes the signed-in user's data from the app's back end into the
 * `niagarald_data` file (which the app's data reset deletes).
 */
class RefreshNiagaraldUserDataWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = refreshUserData()

    /**
     * Fetches the signed-in user's id and messages and writes them to the data file; with no one
     * signed in the old file goes, and where the back end refuses the work is tried again later.
     * Its saved state is a [app.core.RefreshUserDataContinuation].
     */
    suspend fun refreshUserData(): Result = withContext(Dispatchers.IO) {
        val file = File(applicationContext.filesDir, "niagarald_data")
        val userId = LinkBackend.currentUserId()
        if (userId == null) {
            file.delete()
            return@withContext Result.success()
        }
        val messages = LinkBackend.userMessages(userId) ?: return@withContext Result.retry()
        val data = JSONObject().put("userId", userId)
            .put("messages", JSONObject(messages.mapKeys { it.key.toString() }))
        file.writeText(data.toString())
        Result.success()
    }
}
