/*
 * Holds one weather condition as an immutable value made of an integer id, a description and an
 * icon name, together with the serializer that reads and writes it. The $serializer decodes
 * elements by index in any order and records each one it sees as a bit in a mask. It hands that
 * mask to the four-argument constructor, which rejects input lacking id or icon and falls back to
 * the empty string when description is missing. Encoding mirrors this: id and icon are written
 * unconditionally, and description is written only when it differs from that default or the
 * encoder asks for defaults.
 */
package dralalio.launcher.backend.weather.model;

import core.Assertions;
import core.GeneratedSerializer;
import core.HashCodes;
import kotlinx.serialization.encoding.CompositeDecoder;
import core.IntSerializers;
import app.core.Objects2;
import kotlinx.serialization.encoding.CompositeEncoder;
import core.PluginDescriptor;
import core.StringSerializers;
import app.core.ToastHelper;
import core.ToStringHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class WeatherCondition {

    public static final Companion Companion = new Companion();

    public final int id;
    public final String description;
    public final String icon;

    // seen is a bitmask of the fields present in the input; id and icon are required
    public WeatherCondition(int seen, int id, String description, String icon) {
        // Mask 5 is bit 1 (id) plus bit 4 (icon). For example, seen = 3 (id and description only)
        // gives 3 & 5 = 1, which is not 5, so the missing-field path runs.
        if (5 != (seen & 5)) {
            Assertions.throwMissingFieldException(seen, 5, $serializer.INSTANCE.getDescriptor());
            // Ends this path so the final fields need not be assigned on it; it runs only if the
            // call above returns.
            throw null;
        }
        this.id = id;
        // Bit 2 marks description; when it is absent the parameter is ignored and the empty string
        // is stored, the same default that serialize checks before omitting the element.
        if ((seen & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.icon = icon;
    }

    /**
     * Performs no mask or null checks; icon must be non-null because hashCode calls
     * icon.hashCode() directly.
     */
    public WeatherCondition(String description, int id, String icon) {
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WeatherCondition.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton whose descriptor lists id, description and icon at indices 0, 1 and 2;
     * those indices drive both the decode switch and the encode calls.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final WeatherCondition.$serializer INSTANCE = new WeatherCondition.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor indices: the int serializer for id, then string
            // serializers for description and icon.
            return new KSerializer[]{IntSerializers.serializer,
                    StringSerializers.serializer,
                    StringSerializers.serializer};
        }

        @Override
        public final WeatherCondition deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean finished = false;
            int field = 0;
            int fields = 0;
            String value = null;
            String value1 = null;

            while (!finished) {
                // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) at the end of the
                // structure; any index outside 0..2 raises UnknownFieldException.
                int idx = input.decodeElementIndex(descriptor);
                switch (idx) {
                    case -1:
                        finished = true;
                        break;
                    case 0:
                        field = input.decodeIntElement(descriptor, 0);
                        fields |= 1;
                        break;
                    case 1:
                        value = input.decodeStringElement(descriptor, 1);
                        fields |= 2;
                        break;
                    case 2:
                        value1 = input.decodeStringElement(descriptor, 2);
                        fields |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            input.endStructure(descriptor);
            // Fields never read keep their initial 0 or null, and the mask tells the constructor
            // which ones to reject or default. For example, input without icon leaves fields
            // without bit 4, so construction fails.
            return new WeatherCondition(fields, field, value, value1);
        }

        public final void serialize(Encoder encoder, WeatherCondition value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.id);
            // description is skipped when it still holds its default
            if(output.shouldEncodeElementDefault(descriptor, 1) || !Objects2.areEqual(value.description, "")) {
                output.encodeStringElement(descriptor, 1, value.description);
            }

            output.encodeStringElement(descriptor, 2, value.icon);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (WeatherCondition) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        static {
            // Built once when the class loads. The second argument is true only for description,
            // the single element with a default, and the element order must stay in step with
            // deserialize and serialize.
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.WeatherCondition", INSTANCE, 3);
            builder.addElement("id", false);
            builder.addElement("description", true);
            builder.addElement("icon", false);
            descriptor = builder;
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Two conditions are equal only when id, description and icon all match.
        if (this == o) return true;
        if (!(o instanceof WeatherCondition)) return false;

        WeatherCondition that = (WeatherCondition) o;

        if (id != that.id) return false;
        if (!Objects2.areEqual(description, that.description)) return false;
        if (!Objects2.areEqual(icon, that.icon)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines id times 31, description through HashCodes.accumulate, and icon's own hash, so
        // values that equals treats as the same produce the same hash.
        int result = id * 31;
        result = HashCodes.accumulate(description, result, 31);
        return icon.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Appends id and description, then hands the icon and the closing ')' to
        // ToStringHelper.finish to complete the text.
        StringBuilder builder = new StringBuilder("WeatherCondition(id=");
        builder.append(this.id);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", icon=");
        return ToStringHelper.finish(builder, this.icon, ')');
    }
}
