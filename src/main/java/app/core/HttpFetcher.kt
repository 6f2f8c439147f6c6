package app.core

import android.webkit.MimeTypeMap
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Path

/**
 * Fetches an image from [url] over HTTP through a disk cache in [cacheDirectory]: a response that
 * may be stored is written there (its status and headers in one file, its body in another, named
 * after the URL) and read back from there.
 */
class HttpFetcher(
    @JvmField val url: String,
    private val cacheDirectory: Path,
    private val fileSystem: Factory,
) {
    fun fileSystem(): Factory = fileSystem

    /** The stored response of [snapshot]: its status and headers, without a body. */
    fun toCachedResponse(snapshot: CacheSnapshot): Response {
        val lines = fileSystem.read(snapshot.metadata) { readUtf8().lines() }
        val status = lines[0]
        val headers = Headers.Builder()
        for (line in lines.drop(1)) {
            if (line.isNotEmpty()) {
                headers.addUnsafeNonAscii(line.substringBefore(": "), line.substringAfter(": "))
            }
        }
        return Response.Builder()
            .request(Request.Builder().url(url).build())
            .protocol(Protocol.HTTP_1_1)
            .code(status.substringBefore(' ').toInt())
            .message(status.substringAfter(' ', ""))
            .headers(headers.build())
            .build()
    }

    /** The body stored in [snapshot], opened for reading. */
    fun toSource(snapshot: CacheSnapshot): HolderApi =
        CloseableHolder(SessionImpl(fileSystem.create(snapshot.data)), fileSystem, null)

    private fun entry(): CacheSnapshot {
        val key = url.encodeUtf8().sha256().hex()
        return CacheSnapshot(cacheDirectory.resolve("$key.0"), cacheDirectory.resolve("$key.1"))
    }

    private fun writeMetadata(snapshot: CacheSnapshot, response: Response, headers: Headers) {
        fileSystem.write(snapshot.metadata) {
            writeUtf8("${response.code} ${response.message}\n")
            for ((name, value) in headers) {
                writeUtf8("$name: $value\n")
            }
        }
    }

    companion object {
        /**
         * Stores [response], the network's answer to [request], in [fetcher]'s cache and returns its
         * entry; null when either side forbids storing it. A 304 answer to a cached [cacheResponse]
         * keeps the stored body of [snapshot] and updates its headers.
         */
        @JvmStatic
        fun execute(
            fetcher: HttpFetcher,
            snapshot: CacheSnapshot?,
            cacheResponse: Response?,
            request: Request,
            response: Response,
        ): CacheSnapshot? {
            if (request.cacheControl.noStore || response.cacheControl.noStore) {
                return null
            }
            if (response.code == 304 && snapshot != null && cacheResponse != null) {
                val headers = cacheResponse.headers.newBuilder()
                for ((name, value) in response.headers) {
                    headers.set(name, value)
                }
                fetcher.writeMetadata(snapshot, cacheResponse, headers.build())
                return snapshot
            }
            val body = response.body ?: return null
            val entry = fetcher.entry()
            fetcher.fileSystem.createDirectories(fetcher.cacheDirectory)
            fetcher.writeMetadata(entry, response, response.headers)
            fetcher.fileSystem.write(entry.data) {
                body.source().use { writeAll(it) }
            }
            return entry
        }

        /**
         * The MIME type of the image at [url]: the response's [contentType] without its parameters,
         * or, where that is missing or only says plain text, the type its file extension names.
         */
        @JvmStatic
        fun resolveMimeType(url: String, contentType: String?): String? {
            if (contentType == null || contentType.startsWith("text/plain")) {
                val extension = MimeTypeMap.getFileExtensionFromUrl(url)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { return it }
            }
            return contentType?.substringBefore(';')
        }
    }
}

/** The whole body, read into memory. */
fun ResponseBody.readBuffer(): Buffer = Buffer().also { buffer -> source().use { it.readAll(buffer) } }
