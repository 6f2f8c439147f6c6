/*
 * Holds one current forecast reading and maps it to and from the input's dt, temp and weather
 * elements through the nested $serializer. Decoding collects each element it meets into locals and
 * a bitmask, then hands both to the bitmask constructor. That constructor requires dt and temp and
 * puts EmptyList.INSTANCE in place of absent conditions. Encoding mirrors that default: it leaves
 * out the weather element when the conditions equal EmptyList.INSTANCE, unless the encoder asks
 * for defaults to be written, so the object reads back with the same conditions.
 */
package dralalio.launcher.backend.weather.model;

import app.core.EmptyList;
import app.core.ToastHelper;
import core.Assertions;
import core.GeneratedSerializer;
import core.PluginDescriptor;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LongSerializer;

/** The forecast's current weather: time (epoch seconds), temperature and conditions. */
public final class CurrentWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long dt;
    public final float temp;
    public final List conditions;

    // seen is a bitmask of the fields present in the input
    public CurrentWeatherDataPoint(int seen, long dt, float temp, List conditions) {
        // Bits 1 (dt) and 2 (temp) are required: with seen = 5, meaning only dt and weather were
        // read, 5 & 3 is 1, so construction fails.
        if (3 != (seen & 3)) {
            Assertions.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // Should the call return, throwing null ends the constructor with a
            // NullPointerException, so no point is built without both required fields.
            throw null;
        }
        this.dt = dt;
        this.temp = temp;
        // Bit 4 marks the weather element; when it is clear, the local that deserialize decoded
        // into is still null, so the shared empty list replaces it.
        this.conditions = (seen & 4) == 0 ? EmptyList.INSTANCE : conditions;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return CurrentWeatherDataPoint.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final CurrentWeatherDataPoint.$serializer INSTANCE = new CurrentWeatherDataPoint.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // There is one serializer per descriptor index: long for dt, float for temp, and a
            // list of WeatherCondition for weather. deserialize and serialize each build this
            // array once and take the list serializer at index 2.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE)};
        }

        @Override
        public final CurrentWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            int seen = 0;
            long dt = 0L;
            float temp = 0f;
            List conditions = null;
            while (true) {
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
                        temp = input.decodeFloatElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The list read so far is passed as the previous value, so on a repeated
                        // weather key the decoder is handed the earlier list; on the first key it
                        // is null.
                        conditions = (List) input.decodeSerializableElement(descriptor, 2, children[2], conditions);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Missing required fields are checked in the constructor, not here, so that exception
            // surfaces only after endStructure.
            return new CurrentWeatherDataPoint(seen, dt, temp, conditions);
        }

        public final void serialize(Encoder encoder, CurrentWeatherDataPoint value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            output.encodeLongElement(descriptor, 0, value.dt);
            output.encodeFloatElement(descriptor, 1, value.temp);
            // A point decoded with no weather element holds EmptyList.INSTANCE, so it is written
            // back without one.
            if (output.shouldEncodeElementDefault(descriptor, 2) || !EmptyList.INSTANCE.equals(value.conditions)) {
                output.encodeSerializableElement(descriptor, 2, children[2], value.conditions);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (CurrentWeatherDataPoint) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        static {
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.CurrentWeatherDataPoint", INSTANCE, 3);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            // Only this element is flagged true, and it is the one the constructor defaults; its
            // serial name weather differs from the field name conditions.
            builder.addElement("weather", true);
            descriptor = builder;
        }
    }
}
