package app.core

import android.graphics.Rect

/**
 * What an IDX header and the current subpicture packet say: the header's palette and frame size,
 * and the packet's four colours, bounding box and the byte offsets of its two interlaced fields.
 */
class ParsedPalette {
    @JvmField var palette: IntArray? = null
    @JvmField var width = 0
    @JvmField var height = 0
    @JvmField var hasSize = false

    /** The four colours of the packet, in the order the run-length codes index them. */
    @JvmField val colors = IntArray(4)
    @JvmField var hasColors = false
    @JvmField var boundingBox: Rect? = null
    @JvmField var topOffset = -1
    @JvmField var bottomOffset = -1

    /**
     * Decodes the run-length coded rows of one field into pixels, a box-sized ARGB array. The top
     * field fills the even rows and the bottom field the odd ones. Each code is 4, 8, 12 or 16 bits:
     * the run length above the low two bits, which pick the colour; a run of 0 fills the rest of
     * the row. Each row starts on a byte boundary. Decoding stops early when the data runs out.
     */
    fun decodeRows(bits: BitReader, isTop: Boolean, box: Rect, pixels: IntArray) {
        val width = box.width()
        val height = box.height()
        var y = if (isTop) 0 else 1
        var x = 0
        while (y < height && bits.bitsLeft() >= 4) {
            var code = bits.readBits(4)
            if (code < 0x4 && bits.bitsLeft() >= 4) {
                code = (code shl 4) or bits.readBits(4)
                if (code < 0x10 && bits.bitsLeft() >= 4) {
                    code = (code shl 4) or bits.readBits(4)
                    if (code < 0x40 && bits.bitsLeft() >= 4) {
                        code = (code shl 4) or bits.readBits(4)
                    }
                }
            }
            val run = code shr 2
            val end = if (run == 0) width else minOf(width, x + run)
            val color = colors[code and 3]
            val rowStart = y * width
            while (x < end) {
                pixels[rowStart + x] = color
                x++
            }
            if (x >= width) {
                x = 0
                y += 2
                bits.byteAlign()
            }
        }
    }

    companion object {
        /** The palette colour at index; an index outside the palette gives its first colour. */
        @JvmStatic
        fun colorAt(palette: IntArray, index: Int): Int =
            if (index >= 0 && index < palette.size) palette[index] else if (palette.isNotEmpty()) palette[0] else 0

        /** color with its alpha set from a 4-bit value: 0 is transparent, 15 opaque. */
        @JvmStatic
        fun applyAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or ((alpha * 17) shl 24)
    }
}
