package app.core

import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * Fetches the session settings of [appInfo]'s app from the remote settings server, on [context],
 * waiting [timeoutSeconds] at most. The server is Firebase's, reached through its stand-in
 * ([FetchHandler]), which refuses every fetch: [fetch] then throws.
 */
class SettingsFetcher(
    private val appInfo: SessionAppInfo,
    private val timeoutSeconds: Int,
    private val context: CoroutineContext,
) {
    /** The server's answer, a JSON object. */
    suspend fun fetch(): JSONObject = withContext(context) {
        val headers = mapOf(
            "X-App-Id" to appInfo.appId,
            "X-App-Package" to appInfo.packageName,
            "X-App-Version" to appInfo.versionName,
            "X-Device-Model" to appInfo.deviceModel,
            "X-Os-Version" to appInfo.osVersion,
        )
        val answer = Tasks.await(FetchHandler().fetch(Tasks.forResult(null), 0L, headers),
            timeoutSeconds.toLong(), TimeUnit.SECONDS)
        JSONObject(answer.toString())
    }
}
