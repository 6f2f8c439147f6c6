/*
 * Holds one minute of a forecast and converts it to and from kotlinx.serialization formats through
 * the nested $serializer, which Companion.serializer() hands out. Decoding reads elements by index
 * into locals and records each one read in a bitmask. It passes that mask to the constructor,
 * which rejects a missing dt and zeroes precipitation when it was absent. Encoding always writes
 * dt, and writes precipitation only when the format asks for defaults or the value is non-zero.
 * The element indices 0 and 1 must match the order in which the static block adds the elements to
 * the descriptor.
 */
package dralalio.launcher.backend.weather.model;

import app.core.ToastHelper;
import core.Assertions;
import core.GeneratedSerializer;
import core.PluginDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LongSerializer;

/** One minute of the forecast: time (epoch seconds) and precipitation. */
public final class MinutelyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long dt;
    public final float precipitation;

    // seen is a bitmask of the fields present in the input
    public MinutelyWeatherDataPoint(int seen, long dt, float precipitation) {
        // Bit 1 marks dt, which has no default, so for example seen = 2 (only precipitation read)
        // fails here.
        if (1 != (seen & 1)) {
            Assertions.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // If the call above returns instead of throwing, throw null raises a
            // NullPointerException, so construction never goes on without dt.
            throw null;
        }
        this.dt = dt;
        // Bit 2 marks precipitation: with seen = 1 the field becomes 0f whatever value was passed,
        // which is the same default that serialize leaves out.
        this.precipitation = (seen & 2) == 0 ? 0f : precipitation;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return MinutelyWeatherDataPoint.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final MinutelyWeatherDataPoint.$serializer INSTANCE = new MinutelyWeatherDataPoint.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public final MinutelyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            int seen = 0;
            long dt = 0L;
            float precipitation = 0f;
            while (true) {
                // A result of -1 ends the structure. Indices come in input order, not necessarily
                // 0 then 1, and a repeated index overwrites the earlier value.
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                }
                switch (index) {
                    case 0:
                        dt = input.decodeLongElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        precipitation = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        // Any index outside the two described elements stops decoding.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new MinutelyWeatherDataPoint(seen, dt, precipitation);
        }

        public final void serialize(Encoder encoder, MinutelyWeatherDataPoint value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            output.encodeLongElement(descriptor, 0, value.dt);
            // Leaving out 0f is lossless, because decoding restores it through the unset bit 2.
            if (output.shouldEncodeElementDefault(descriptor, 1) || value.precipitation != 0f) {
                output.encodeFloatElement(descriptor, 1, value.precipitation);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MinutelyWeatherDataPoint) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        static {
            // The second argument of addElement marks an element optional, so dt is required and
            // precipitation may be absent from the input.
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint", INSTANCE, 2);
            builder.addElement("dt", false);
            builder.addElement("precipitation", true);
            descriptor = builder;
        }
    }
}
