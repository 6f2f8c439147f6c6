package app.core

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * Reads and writes a cache entry's metadata: the number of values, then for each its name, the
 * length of its bytes and the bytes.
 */
object MetadataCodec {
    /** Values longer than this are taken for a damaged blob rather than allocated. */
    private const val MAX_VALUE_LENGTH = 10 * 1024 * 1024

    @JvmStatic
    @Throws(IOException::class)
    fun read(input: DataInputStream): Map<String, ByteArray> {
        val count = input.readInt()
        val values = HashMap<String, ByteArray>()
        for (i in 0 until count) {
            val name = input.readUTF()
            val length = input.readInt()
            if (length < 0 || length > MAX_VALUE_LENGTH) {
                throw IOException("Invalid value size: $length")
            }
            val value = ByteArray(length)
            input.readFully(value)
            values[name] = value
        }
        return values
    }

    @JvmStatic
    @Throws(IOException::class)
    fun write(metadata: Map<String, ByteArray>, output: DataOutputStream) {
        output.writeInt(metadata.size)
        for ((name, value) in metadata) {
            output.writeUTF(name)
            output.writeInt(value.size)
            output.write(value)
        }
        output.flush()
    }
}
