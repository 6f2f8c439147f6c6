package app.core

import java.io.IOException
import okhttp3.Request

/** Requests to the app's servers. */
object HttpCalls {
    /**
     * Sends [request] through [client] and answers what [handler] reads from the body text; an
     * answer that isn't a success fails with its status code.
     */
    @JvmStatic
    fun execute(client: HttpClient, request: Request, handler: (Any?) -> Any?): Any? {
        client.execute(request).use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code + " for " + request.url)
            return handler(response.body?.string() ?: "")
        }
    }
}
