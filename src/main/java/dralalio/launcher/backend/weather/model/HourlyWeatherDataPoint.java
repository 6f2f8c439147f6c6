/*
 * Holds one forecast hour and maps it to and from the input's dt, temp, weather, pop and
 * feels_like elements through the nested $serializer. Decoding gathers each element it meets into
 * locals and a five-bit mask. The bitmask constructor requires dt and temp, then fills the absent
 * optional fields: conditions with EmptyList.INSTANCE, precipitation with 0 and feelsLike with the
 * hour's own temperature. Encoding always writes dt and temp and leaves out each optional element
 * whose value equals its default, unless the encoder asks for defaults, so leaving it out does not
 * change what is read back.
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

/**
 * One hour of the forecast: time (epoch seconds), temperature, conditions, precipitation chance 0..1
 * and the felt temperature (the temperature where the input gives none).
 */
public final class HourlyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long dt;
    public final float temp;
    public final List conditions;
    public final float precipitation;
    public final float feelsLike;

    // seen is a bitmask of the fields present in the input
    public HourlyWeatherDataPoint(int seen, long dt, float temp, List conditions, float precipitation, float feelsLike) {
        // Only dt (bit 1) and temp (bit 2) are required; the optional elements use bits 4, 8 and
        // 16.
        if (3 != (seen & 3)) {
            Assertions.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the call returns, throwing null still ends construction with a
            // NullPointerException.
            throw null;
        }
        this.dt = dt;
        this.temp = temp;
        this.conditions = (seen & 4) == 0 ? EmptyList.INSTANCE : conditions;
        this.precipitation = (seen & 8) == 0 ? 0f : precipitation;
        // Bit 16 is feels_like; for example, input with dt, temp 12.5 and nothing else gives seen
        // = 3, so feelsLike becomes 12.5.
        this.feelsLike = (seen & 16) == 0 ? temp : feelsLike;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return HourlyWeatherDataPoint.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final HourlyWeatherDataPoint.$serializer INSTANCE = new HourlyWeatherDataPoint.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order matches the descriptor: long for dt, float for temp, the WeatherCondition
            // list, then floats for pop and feels_like.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public final HourlyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            int seen = 0;
            long dt = 0L;
            float temp = 0f;
            List conditions = null;
            float precipitation = 0f;
            // Locals start at zero or null; any local left that way because its element was absent
            // is replaced by the constructor's default, as the bitmask tells it.
            float feelsLike = 0f;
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
                        // The list read so far is passed as the previous value, which is null on
                        // the first weather key.
                        conditions = (List) input.decodeSerializableElement(descriptor, 2, children[2], conditions);
                        seen |= 4;
                        break;
                    case 3:
                        precipitation = input.decodeFloatElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        feelsLike = input.decodeFloatElement(descriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // Required-field checks and defaults happen in the constructor, after endStructure has
            // consumed the whole object.
            return new HourlyWeatherDataPoint(seen, dt, temp, conditions, precipitation, feelsLike);
        }

        public final void serialize(Encoder encoder, HourlyWeatherDataPoint value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            output.encodeLongElement(descriptor, 0, value.dt);
            output.encodeFloatElement(descriptor, 1, value.temp);
            if (output.shouldEncodeElementDefault(descriptor, 2) || !EmptyList.INSTANCE.equals(value.conditions)) {
                output.encodeSerializableElement(descriptor, 2, children[2], value.conditions);
            }
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.precipitation != 0f) {
                output.encodeFloatElement(descriptor, 3, value.precipitation);
            }
            // This default depends on another field, since feels_like is compared with temp: the
            // hour decoded with temp 12.5 and no feels_like writes none, while feels_like 10.0
            // beside temp 12.5 is written.
            if (output.shouldEncodeElementDefault(descriptor, 4) || value.feelsLike != value.temp) {
                output.encodeFloatElement(descriptor, 4, value.feelsLike);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (HourlyWeatherDataPoint) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        static {
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint", INSTANCE, 5);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            builder.addElement("weather", true);
            builder.addElement("pop", true);
            // The three elements flagged true are the ones the constructor defaults; feels_like is
            // the only one whose default is taken from another element.
            builder.addElement("feels_like", true);
            descriptor = builder;
        }
    }
}
