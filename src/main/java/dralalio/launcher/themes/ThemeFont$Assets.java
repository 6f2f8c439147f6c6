/*
 * Holds a theme font given by an asset id plus a variant, and converts it to and from serialized
 * form. The $serializer reads elements into locals and sets one bit for each element it finds. It
 * then hands those bits to the decoding constructor, which demands the id, defaults a missing
 * variant to "regular" and rejects an empty id. Writing mirrors this: the id is always written,
 * and the variant is left out when it equals "regular" unless the encoder asks for defaults.
 * Companion.serializer() returns the one shared $serializer instance.
 */
package dralalio.launcher.themes;

import app.core.Objects2;
import kotlinx.serialization.encoding.CompositeDecoder;
import app.core.StringSerializer;
import app.core.GeneratedSerializer;
import app.core.ToastHelper;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.core.StringUtils;
import app.core.PluginGeneratedSerialDescriptor;
import app.core.ThemeFontConstants;
import app.core.Checks;
import app.core.CoroutineLauncher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ThemeFont$Assets implements ThemeFontConstants {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String variant;

    // Each bit of seen marks a field that was present in the decoded input.
    public ThemeFont$Assets(String id, int seen, String variant) {
        // Bit 1 is the id, and decoding cannot go on without it; if the helper ever returns, throw
        // null raises a NullPointerException, so no half-built object escapes.
        if (1 != (seen & 1)) {
            CoroutineLauncher.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        // Bit 2 is the variant; when it is absent the field takes "regular", the same value
        // serialize leaves out, so an omitted variant round-trips unchanged.
        if ((seen & 2) == 0) {
            this.variant = "regular";
        } else {
            this.variant = variant;
        }
        // This runs after both fields are set, so an id that is present but empty still fails,
        // with IllegalArgumentException.
        if (StringUtils.isNullOrEmpty(id)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ThemeFont$Assets)) {
            return false;
        }
        ThemeFont$Assets assets = (ThemeFont$Assets) o;
        String id = assets.id;
        // Both fields are compared with Objects2.areEqual, so two assets are equal only when id
        // and variant both match.
        if (!Objects2.areEqual(this.id, id)) {
            return false;
        }
        if (!Objects2.areEqual(variant, assets.variant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Covers the same two fields as equals: an id hash h gives 31*h plus the variant's hash,
        // wrapping on int overflow, so equal assets hash alike.
        int hash = id.hashCode() * 31;
        return variant.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return Checks.appendAll(new StringBuilder("Assets(id=").append(id)
                .append(", variant="), variant, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The serial name is "assets", and its two elements take indexes 0 and 1, the ones
            // deserialize and serialize use; the true flag marks variant as the only element the
            // constructor can default.
            PluginGeneratedSerialDescriptor wuf = new PluginGeneratedSerialDescriptor("assets", INSTANCE, 2);
            wuf.addElement("id", false);
            wuf.addElement("variant", true);
            descriptor = wuf;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[2];
            // Both elements are strings and share the one StringSerializer instance.
            serializers[1] = serializers[0] = StringSerializer.INSTANCE;
            return serializers;
        }

        @Override
        public final ThemeFont$Assets deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String id = null;
            String variant = null;
            boolean reading = true;
            int seen = 0;
            // decodeElementIndex returns -1 at the end of the structure, and a repeated index
            // overwrites the earlier value. Example: input holding only id "x" leaves seen at 1,
            // so the constructor gives variant "regular".
            while (reading) {
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index other than 0 or 1 is rejected instead of skipped.
                            throw new UnknownFieldException(index);
                        }
                        variant = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        id = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            input.endStructure(descriptor);
            return new ThemeFont$Assets(id, seen, variant);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ThemeFont$Assets assets) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, assets.id);
            // Example: variant "regular" with an encoder that does not ask for defaults writes
            // only the id.
            boolean shouldEncodeDefault = output.shouldEncodeElementDefault(descriptor, 1);
            String variant = assets.variant;
            if (shouldEncodeDefault || !Objects2.areEqual(variant, "regular")) {
                output.encodeStringElement(descriptor, 1, variant);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Bridges the untyped interface method; an argument that is not a ThemeFont$Assets
            // fails the cast with ClassCastException.
            serialize(encoder, (ThemeFont$Assets) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.EMPTY_TYPE_PARAMETER_SERIALIZERS;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
