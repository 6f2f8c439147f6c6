package app.core

import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Copies a stream to another in chunks of [chunkSize] bytes, a copy that can stop between chunks
 * and go on from where it was.
 */
class ResumableHost(private val chunkSize: Int) {
    /**
     * Copies [length] bytes of [source], from byte [offset] on, to [sink] on the IO dispatcher,
     * giving way between chunks (a cancelled copy stops there); returns the bytes copied. Its saved
     * state is a [ResumableCall].
     */
    suspend fun resume(offset: Int, source: InputStream?, length: Int, sink: OutputStream?): Int {
        val input = requireNotNull(source)
        val output = requireNotNull(sink)
        var skipped = 0L
        while (skipped < offset) {
            val n = withContext(Dispatchers.IO) { input.skip(offset - skipped) }
            if (n <= 0) return 0
            skipped += n
        }
        val buffer = ByteArray(chunkSize)
        var copied = 0
        while (copied < length) {
            val n = withContext(Dispatchers.IO) {
                val read = input.read(buffer, 0, minOf(chunkSize, length - copied))
                if (read > 0) output.write(buffer, 0, read)
                read
            }
            if (n < 0) break
            copied += n
            yield()
        }
        return copied
    }
}
