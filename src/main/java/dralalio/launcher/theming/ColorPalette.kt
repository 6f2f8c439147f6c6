/*
 * Holds the four home screen colour values and gives kotlinx.serialization a hand-written
 * serializer for them. The companion's serializer() hands out the private Serializer object. Its
 * descriptor fixes element indices 0 to 3 in constructor order. serialize writes each index with
 * its value, and deserialize accepts the elements in whatever order the decoder reports them,
 * building the palette only once all four have arrived.
 */
package dralalio.launcher.theming

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The home screen colours derived from the wallpaper: the accent, the background and tint of
 * accent-coloured controls, and the style id that picks the tint theme (0 dynamic, 9 grayscale,
 * others by hue).
 */
data class ColorPalette(
    @JvmField val accentColor: Int,
    @JvmField val background: Int,
    @JvmField val tint: Int,
    @JvmField val style: Int,
) {
    companion object {
        /**
         * Callers pass this in explicitly, e.g. json.decodeFromString(ColorPalette.serializer(),
         * text); every call returns the same object.
         */
        fun serializer(): KSerializer<ColorPalette> = Serializer
    }

    /** Stores the four colours as a JSON object with the property names as keys. */
    private object Serializer : KSerializer<ColorPalette> {
        /**
         * The element order is an index contract (0 accentColor, 1 background, 2 tint, 3 style)
         * that serialize and deserialize both hard-code, so any reordering must change all three
         * places together.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.theming.ColorPalette") {
                element<Int>("accentColor")
                element<Int>("background")
                element<Int>("tint")
                element<Int>("style")
            }

        override fun serialize(encoder: Encoder, value: ColorPalette) {
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.accentColor)
                encodeIntElement(descriptor, 1, value.background)
                encodeIntElement(descriptor, 2, value.tint)
                encodeIntElement(descriptor, 3, value.style)
            }
        }

        override fun deserialize(decoder: Decoder): ColorPalette = decoder.decodeStructure(descriptor) {
            // Each value lands at the index the decoder reports, and seen records which indices
            // arrived; if an index comes twice, the later value wins.
            val values = IntArray(4)
            val seen = BooleanArray(4)
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                values[index] = decodeIntElement(descriptor, index)
                seen[index] = true
            }
            // Example: {"accentColor":1,"tint":3,"style":4} leaves seen = [true,false,true,true],
            // so missing is 1 and the exception names background; with all four seen, missing is
            // -1.
            val missing = seen.indexOfFirst { !it }
            if (missing >= 0) {
                throw kotlinx.serialization.MissingFieldException(descriptor.getElementName(missing), descriptor.serialName)
            }
            ColorPalette(values[0], values[1], values[2], values[3])
        }
    }
}
