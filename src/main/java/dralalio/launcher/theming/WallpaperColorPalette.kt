/*
 * Holds the wallpaper colours with a hand-written kotlinx.serialization serializer that keeps the
 * two optional colours optional in the encoded form. The companion's serializer() returns the
 * private Serializer. Its descriptor fixes indices 0 to 3 in constructor order. serialize skips
 * null secondary and tertiary entries, and deserialize collects whatever elements arrive into a
 * nullable array before checking that primary and flags are present.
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
 * The colours taken from the wallpaper: the opaque primary, secondary and tertiary colours and
 * the wallpaper's colour hints as [flags] (bit 1 dark text fits, bit 2 a dark theme fits).
 */
data class WallpaperColorPalette(
    @JvmField val primary: Int,
    @JvmField val secondary: Int?,
    @JvmField val tertiary: Int?,
    @JvmField val flags: Int,
) {
    companion object {
        fun serializer(): KSerializer<WallpaperColorPalette> = Serializer
    }

    /** Stores the palette as a JSON object with the property names as keys; absent colours are left out. */
    private object Serializer : KSerializer<WallpaperColorPalette> {
        /**
         * isOptional lets a decoder accept input without secondary or tertiary; primary and flags
         * have no such mark, and deserialize checks them by hand.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("dralalio.launcher.theming.WallpaperColorPalette") {
                element<Int>("primary")
                element<Int?>("secondary", isOptional = true)
                element<Int?>("tertiary", isOptional = true)
                element<Int>("flags")
            }

        override fun serialize(encoder: Encoder, value: WallpaperColorPalette) {
            encoder.encodeStructure(descriptor) {
                encodeIntElement(descriptor, 0, value.primary)
                // A null colour writes no element rather than a JSON null, so
                // {"primary":5,"flags":1} fully encodes a palette with no secondary or tertiary
                // colour.
                value.secondary?.let { encodeIntElement(descriptor, 1, it) }
                value.tertiary?.let { encodeIntElement(descriptor, 2, it) }
                encodeIntElement(descriptor, 3, value.flags)
            }
        }

        override fun deserialize(decoder: Decoder): WallpaperColorPalette = decoder.decodeStructure(descriptor) {
            // A null slot means the element never arrived; decodeIntElement never yields null, so
            // null works as the missing-field test.
            val values = arrayOfNulls<Int>(4)
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                values[index] = decodeIntElement(descriptor, index)
            }
            // Only indices 0 and 3 are required. Absent secondary or tertiary values stay null and
            // pass to the constructor as they are, so once this loop passes, the !! below cannot
            // fail.
            for (required in intArrayOf(0, 3)) {
                if (values[required] == null) {
                    throw kotlinx.serialization.MissingFieldException(descriptor.getElementName(required), descriptor.serialName)
                }
            }
            WallpaperColorPalette(values[0]!!, values[1], values[2], values[3]!!)
        }
    }
}
