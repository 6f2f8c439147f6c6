/*
 * Holds home-screen theme options: hiding the home scrollbar, hiding favorites labels, an icon
 * size and an optional icon shape override. The no-argument constructor and the decoding
 * constructor share the defaults false, false, 100 and null. The $serializer writes a field only
 * when it differs from that default or the encoder asks for defaults, and any element missing on
 * decode falls back to the same value. deserialize collects the elements plus one presence bit for
 * each, then passes them to the decoding constructor. childSerializers, deserialize and serialize
 * all read the icon shape serializer from lazy slot 3 of shapeSerializers.
 */
package dralalio.launcher.themes;

import kotlinx.serialization.encoding.CompositeDecoder;
import app.core.IconShapeOverride;
import app.core.IntSerializer;
import app.core.BooleanSerializer;
import app.core.ThemeSerializers;
import app.core.LauncherContext3;
import app.core.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.DelayKt;
import app.core.ToastHelper;
import app.core.ErrorReporter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeSettings {
    public static final Companion Companion = new Companion();
    public final boolean hideScrollbarInHome;
    public final boolean hideFavoritesLabels;
    public final int iconSize;
    public final IconShapeOverride iconShapeOverride;

    // Lazily created child serializers; only the icon shape entry needs one.
    public static final LauncherContext3[] shapeSerializers = {null, null, null, ErrorReporter.lazy(2, new ThemeSerializers(27))};

    public ThemeSettings() {
        hideScrollbarInHome = false;
        hideFavoritesLabels = false;
        iconSize = 100;
        iconShapeOverride = null;
    }

    // Each bit of seen marks a field that was present in the decoded input.
    public ThemeSettings(int seen, boolean hideScrollbarInHome, boolean hideFavoritesLabels, int iconSize, IconShapeOverride shapeOverride) {
        // Bits 1, 2, 4 and 8 stand for elements 0 to 3, and any missing bit leaves its field at
        // the no-argument default, so seen 0 gives false, false, 100, null.
        if ((seen & 1) == 0) {
            this.hideScrollbarInHome = false;
        } else {
            this.hideScrollbarInHome = hideScrollbarInHome;
        }
        if ((seen & 2) == 0) {
            this.hideFavoritesLabels = false;
        } else {
            this.hideFavoritesLabels = hideFavoritesLabels;
        }
        if ((seen & 4) == 0) {
            // Without this default, the 0 that deserialize starts with would become the icon size
            // whenever icon_size is absent.
            this.iconSize = 100;
        } else {
            this.iconSize = iconSize;
        }
        if ((seen & 8) == 0) {
            this.iconShapeOverride = null;
        } else {
            this.iconShapeOverride = shapeOverride;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeSettings)) {
            return false;
        }
        ThemeSettings settings = (ThemeSettings) o;
        boolean hideScrollbarInHome = settings.hideScrollbarInHome;
        if (this.hideScrollbarInHome != hideScrollbarInHome) {
            return false;
        }
        if (hideFavoritesLabels != settings.hideFavoritesLabels) {
            return false;
        }
        if (iconSize != settings.iconSize) {
            return false;
        }
        // The shape override is compared by reference, not with equals.
        return iconShapeOverride == settings.iconShapeOverride;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example with the
        // defaults: ((1237*31+1237)*31+100)*31 = 38043324, and a null shape adds 0.
        int hash = (((hideScrollbarInHome ? 1231 : 1237) * 31 + (hideFavoritesLabels ? 1231 : 1237)) * 31 + iconSize) * 31;
        IconShapeOverride shape = iconShapeOverride;
        return hash + (shape == null ? 0 : shape.hashCode());
    }

    @Override
    public final String toString() {
        return "ThemeSettings(hideScrollBarInHome=" + hideScrollbarInHome + ", hideFavoritesLabels=" + hideFavoritesLabels + ", iconSize=" + iconSize + ", iconShapeOverride=" + iconShapeOverride + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // All four elements are flagged true because each field has a default; their order
            // here fixes the indexes 0 to 3 used by deserialize and serialize.
            PluginGeneratedSerialDescriptor wuf = new PluginGeneratedSerialDescriptor("dralalio.launcher.themes.ThemeSettings", INSTANCE, 4);
            wuf.addElement("hide_scrollbar_in_home", true);
            wuf.addElement("hide_favorites_labels", true);
            wuf.addElement("icon_size", true);
            wuf.addElement("iconShapeOverride", true);
            descriptor = wuf;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            // The shape serializer is wrapped with DelayKt.nullable because iconShapeOverride may
            // be null; the two booleans share one BooleanSerializer.
            KSerializer serializer1 = DelayKt.nullable((KSerializer) ThemeSettings.shapeSerializers[3].getValue());
            KSerializer[] serializers = new KSerializer[4];
            serializers[1] = serializers[0] = BooleanSerializer.INSTANCE;
            serializers[2] = IntSerializer.INSTANCE;
            serializers[3] = serializer1;
            return serializers;
        }

        @Override
        public final ThemeSettings deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LauncherContext3[] shapeSerializers = ThemeSettings.shapeSerializers;
            IconShapeOverride iconShapeOverride = null;
            boolean hideScrollbarInHome = false;
            boolean hideFavoritesLabels = false;
            // Only a placeholder, since the constructor ignores it unless bit 4 is set.
            int iconSize = 0;
            int seen = 0;
            boolean reading = true;
            // The loop ends when decodeElementIndex returns -1; a repeated element overwrites its
            // earlier value, and an index above 3 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    throw new UnknownFieldException(index);
                                }
                                // The value read so far is passed in as the element's previous
                                // value, which is null on the first read.
                                iconShapeOverride = (IconShapeOverride) input.decodeNullableSerializableElement(descriptor, 3, (KSerializer) shapeSerializers[3].getValue(), iconShapeOverride);
                                seen |= 8;
                            } else {
                                iconSize = input.decodeIntElement(descriptor, 2);
                                seen |= 4;
                            }
                        } else {
                            hideFavoritesLabels = input.decodeBooleanElement(descriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        hideScrollbarInHome = input.decodeBooleanElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(descriptor);
            // Example: input holding only icon_size 120 gives seen 4 and settings false, false,
            // 120, null.
            return new ThemeSettings(seen, hideScrollbarInHome, hideFavoritesLabels, iconSize, iconShapeOverride);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThemeSettings settings) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Companion companion = ThemeSettings.Companion;
            boolean encodeScrollbar = output.shouldEncodeElementDefault(descriptor, 0);
            boolean hideScrollbarInHome = settings.hideScrollbarInHome;
            // Each field below follows the same rule: it is written when the encoder asks for
            // defaults or when the value differs from its default. Default settings therefore
            // encode as an empty structure unless defaults are requested.
            if (encodeScrollbar || hideScrollbarInHome) {
                output.encodeBooleanElement(descriptor, 0, hideScrollbarInHome);
            }
            boolean encodeLabels = output.shouldEncodeElementDefault(descriptor, 1);
            boolean hideFavoritesLabels = settings.hideFavoritesLabels;
            if (encodeLabels || hideFavoritesLabels) {
                output.encodeBooleanElement(descriptor, 1, hideFavoritesLabels);
            }
            boolean encodeSize = output.shouldEncodeElementDefault(descriptor, 2);
            int iconSize = settings.iconSize;
            // Example: an iconSize of 100 is left out, while 120 is written.
            if (encodeSize || iconSize != 100) {
                output.encodeIntElement(descriptor, 2, iconSize);
            }
            boolean encodeShape = output.shouldEncodeElementDefault(descriptor, 3);
            IconShapeOverride iconShapeOverride = settings.iconShapeOverride;
            if (encodeShape || iconShapeOverride != null) {
                // Gets the plain shape serializer, since the nullable element call itself handles
                // a null value.
                output.encodeNullableSerializableElement(descriptor, 3, (KSerializer) ThemeSettings.shapeSerializers[3].getValue(), iconShapeOverride);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method; an argument that is not a ThemeSettings throws
            // ClassCastException.
            serialize(encoder, (ThemeSettings) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.EMPTY_TYPE_PARAMETER_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the one shared $serializer instance.
            return $serializer.INSTANCE;
        }
    }
}
