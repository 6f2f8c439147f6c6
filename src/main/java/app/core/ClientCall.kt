package app.core

import java.io.IOException
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

/**
 * One HTTP request made through a [HttpClientHandle]. abort cancels it with the reason, so a call
 * aborted before or while it runs fails with that reason.
 */
class ClientCall(@JvmField val client: HttpClientHandle, @JvmField val request: Request) {
    @Volatile
    @JvmField
    var canceled = false

    @Volatile
    private var abortCause: IOException? = null

    private val call: Call = client.httpClient.newCall(request)

    @Throws(IOException::class)
    fun execute(): Response {
        abortCause?.let { throw it }
        try {
            return call.execute()
        } catch (e: IOException) {
            throw abortCause ?: e
        }
    }

    fun abort(cause: IOException) {
        abortCause = cause
        call.cancel()
    }

    fun cancel() {
        canceled = true
        call.cancel()
    }
}
