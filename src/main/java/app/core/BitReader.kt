package app.core

/** Reads bit fields, most significant bit first, from the bytes of a [ByteReader]. */
class BitReader {
    private var data: ByteArray = ByteArray(0)
    private var byteOffset = 0
    private var bitOffset = 0
    private var byteLimit = 0

    /** Starts reading at the buffer's position and stops at its limit. */
    fun reset(buffer: ByteReader) {
        data = buffer.data
        byteOffset = buffer.position
        bitOffset = 0
        byteLimit = buffer.limit
    }

    fun bitsLeft(): Int = (byteLimit - byteOffset) * 8 - bitOffset

    /** Reads count bits (at most 32) as an unsigned value. */
    fun readBits(count: Int): Int {
        require(count in 0..32) { "count $count outside 0..32" }
        check(count <= bitsLeft()) { "reading $count bits with ${bitsLeft()} left" }
        var value = 0
        for (i in 0 until count) {
            val bit = (data[byteOffset].toInt() shr (7 - bitOffset)) and 1
            value = (value shl 1) or bit
            bitOffset++
            if (bitOffset == 8) {
                bitOffset = 0
                byteOffset++
            }
        }
        return value
    }

    /** Skips to the start of the next byte unless already at one. */
    fun byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0
            byteOffset++
        }
    }
}
