package app.core

import java.util.zip.DataFormatException
import java.util.zip.Inflater

/** Byte helpers of the media parsers. */
object MediaUtils {
    /**
     * Inflates the bytes input has left into output, which is reset over the result. Returns false,
     * leaving output unchanged, when nothing is left or the bytes are not a complete deflate stream.
     * The inflater is reset afterwards so it can be reused.
     */
    @JvmStatic
    fun inflate(input: ByteReader, output: ByteReader, inflater: Inflater): Boolean {
        val available = input.bytesLeft()
        if (available <= 0) {
            return false
        }
        var buffer = output.data ?: ByteArray(0)
        if (buffer.size < available) {
            buffer = ByteArray(available * 2)
        }
        inflater.setInput(input.data, input.position, available)
        try {
            var size = 0
            while (true) {
                size += inflater.inflate(buffer, size, buffer.size - size)
                if (inflater.finished()) {
                    output.reset(size, buffer)
                    return true
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false
                }
                if (size == buffer.size) {
                    buffer = buffer.copyOf(buffer.size * 2)
                }
            }
        } catch (e: DataFormatException) {
            return false
        } finally {
            inflater.reset()
        }
    }
}
