package app.core;

import dralalio.launcher.themes.ThemeFont$Companion;
import dralalio.launcher.themes.ThemeFont$Default;
import dralalio.launcher.themes.ThemeFont$Pro;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The lazy serializers of the theme model, by kind (the numbers the theme classes name): 22 the
 * theme's wallpaper, 23 and 24 its fonts, 25 and 26 the font objects, 27 the icon shape override.
 */
public final class ThemeSerializers implements PendingValue3 {
    public final int kind;

    public ThemeSerializers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 22:
                // The wallpaper's subtypes: an embedded image or one of the wallpaper collection.
                return dralalio.launcher.themes.ThemeWallpaper.Companion.serializer();
            case 23:
            case 24:
                return ThemeFont$Companion.INSTANCE.serializer();
            case 25:
                return new ObjectSerializer("default", ThemeFont$Default.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("neo", ThemeFont$Pro.INSTANCE, new Annotation[0]);
            case 27:
                return new ShapeSerializer();
            default:
                throw new IllegalArgumentException("Unknown theme serializer " + kind);
        }
    }

    /** Writes an {@link IconShapeOverride} as its constant's name. */
    static final class ShapeSerializer implements KSerializer<IconShapeOverride> {
        private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "dralalio.launcher.icon.icon_pack.nld_icon_pack.AdaptiveAnyconsShapeOverride", PrimitiveKind.STRING.INSTANCE);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, IconShapeOverride value) {
            encoder.encodeString(value.name());
        }

        @Override
        public IconShapeOverride deserialize(Decoder decoder) {
            return IconShapeOverride.valueOf(decoder.decodeString());
        }
    }
}
