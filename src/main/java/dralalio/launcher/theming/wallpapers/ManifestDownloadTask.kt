/*
 * Fetches the manifest over an HttpURLConnection and maps the I/O and parse failures it catches
 * onto two exceptions, so callers need only tell an unreachable server from a broken answer.
 * invoke resolves the address through manifestUrl and sets 10-second connect and read limits. It
 * then reads the status and the body text, and decodes the text with a Json instance that skips
 * unknown keys. The finally block disconnects on each exit path once the connection exists.
 */
package dralalio.launcher.theming.wallpapers

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Downloads and parses the wallpaper collection manifest; run it on the IO dispatcher. The
 * manifest's address is the preference [URL_KEY] of the app's default preferences, else the
 * resource wallpaper_collection_manifest_url. A server that cannot be reached gives
 * [ServerUnreachableException]; an error answer or a manifest that does not parse gives
 * [ServerConnectionException].
 */
class ManifestDownloadTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> WallpaperCollectionManifest {

    override suspend fun invoke(scope: CoroutineScope): WallpaperCollectionManifest {
        val address = manifestUrl(context)
        // A malformed address throws MalformedURLException, which is an IOException, so a bad
        // stored preference ends here as ServerConnectionException before any network traffic.
        val connection = try {
            URL(address).openConnection() as HttpURLConnection
        } catch (e: IOException) {
            throw ServerConnectionException("Bad wallpaper collection address $address", e)
        }
        // HttpURLConnection's default of 0 means no limit, so without these lines a stalled server
        // could hold the IO thread indefinitely; an expired limit surfaces as
        // SocketTimeoutException.
        connection.connectTimeout = TIMEOUT_MILLIS
        connection.readTimeout = TIMEOUT_MILLIS
        try {
            // Reading responseCode performs the connect and the request, so network failures
            // appear here. Only these four exception types count as unreachable; any other
            // IOException counts as a failed request.
            val code = try {
                connection.responseCode
            } catch (e: IOException) {
                if (e is ConnectException || e is UnknownHostException || e is NoRouteToHostException ||
                    e is SocketTimeoutException
                ) {
                    throw ServerUnreachableException("Wallpaper collection server unreachable at $address", e)
                }
                throw ServerConnectionException("Wallpaper collection request failed", e)
            }
            // Any status other than 200 is rejected, including other 2xx codes; e.g. a 404 gives
            // "Wallpaper collection server answered 404".
            if (code != HttpURLConnection.HTTP_OK) {
                throw ServerConnectionException("Wallpaper collection server answered $code", null)
            }
            val text = try {
                connection.inputStream.bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                throw ServerConnectionException("Wallpaper collection manifest could not be read", e)
            }
            // Malformed or incomplete JSON raises SerializationException, while other invalid
            // input can raise IllegalArgumentException, so both map to the same error.
            return try {
                json.decodeFromString(WallpaperCollectionManifest.serializer(), text)
            } catch (e: SerializationException) {
                throw ServerConnectionException("Wallpaper collection manifest does not parse", e)
            } catch (e: IllegalArgumentException) {
                throw ServerConnectionException("Wallpaper collection manifest does not parse", e)
            }
        } finally {
            // Runs even when an exception leaves the try, so the connection is released on
            // failures as well.
            connection.disconnect()
        }
    }

    companion object {
        /** Preference that points the app at a wallpaper collection server (its manifest address). */
        const val URL_KEY = "dralalio.launcher.key.WALLPAPER_COLLECTION_URL"
        const val TIMEOUT_MILLIS = 10_000
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * This is the same preferences file UsageReportUploadWorker opens; when the key is absent,
         * the resource string supplies the address.
         */
        @JvmStatic
        fun manifestUrl(context: Context): String =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
                .getString(URL_KEY, null)
                ?: context.getString(R.string.wallpaper_collection_manifest_url)
    }
}
