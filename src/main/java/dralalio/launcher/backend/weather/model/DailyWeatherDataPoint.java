/*
 * Holds one forecast day and maps it to and from the input's dt, temp, weather and pop elements
 * through the nested $serializer. Decoding gathers the elements it meets into locals and a
 * bitmask. The bitmask constructor then requires dt and the nested temperature object, fills
 * absent conditions with EmptyList.INSTANCE and sets absent precipitation to 0. Encoding always
 * writes dt and temp and skips weather or pop when they hold those defaults, unless the encoder
 * asks for defaults, so the skipped values read back unchanged.
 */
package dralalio.launcher.backend.weather.model;

import app.core.EmptyList;
import app.core.LazyValue;
import app.core.ToastHelper;
import core.Assertions;
import core.GeneratedSerializer;
import core.LazyFactory;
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

/** One day of the forecast: time (epoch seconds), temperatures, conditions, precipitation chance 0..1. */
public final class DailyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long dt;
    public final DailyTemperatures temperatures;
    public final List conditions;
    public final float precipitation;
    /** The temperatures, made on first use (a LazyValue holding DailyTemperatures). */
    public final LazyValue temperatureProvider;

    // seen is a bitmask of the fields present in the input
    public DailyWeatherDataPoint(int seen, long dt, DailyTemperatures temperatures, List conditions, float precipitation) {
        // Bit 1 is dt and bit 2 the temperatures; for example seen = 13 (dt, weather, pop) gives
        // 13 & 3 = 1, so a day without temp is rejected.
        if (3 != (seen & 3)) {
            Assertions.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // If the call returns, throwing null still stops construction with a
            // NullPointerException.
            throw null;
        }
        this.dt = dt;
        this.temperatures = temperatures;
        // The lambda captures the constructor's temperatures argument, so the lazy value yields
        // the same object that the temperatures field holds.
        this.temperatureProvider = LazyFactory.create(3, () -> temperatures);
        this.conditions = (seen & 4) == 0 ? EmptyList.INSTANCE : conditions;
        // Bit 8 is pop; an absent value becomes 0, the same value that serialize later treats as
        // not worth writing.
        this.precipitation = (seen & 8) == 0 ? 0f : precipitation;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return DailyWeatherDataPoint.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final DailyWeatherDataPoint.$serializer INSTANCE = new DailyWeatherDataPoint.$serializer();
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Index 1 uses DailyTemperatures' own serializer, so temp is decoded here as a nested
            // object with its own fields rather than as a single float.
            return new KSerializer[]{LongSerializer.INSTANCE, DailyTemperatures.Companion.serializer(), new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), FloatSerializer.INSTANCE};
        }

        @Override
        public final DailyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            int seen = 0;
            long dt = 0L;
            DailyTemperatures temperatures = null;
            List conditions = null;
            float precipitation = 0f;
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
                        // As with the list, the temperatures read so far are passed as the
                        // previous value, which is null on the first temp key.
                        temperatures = (DailyTemperatures) input.decodeSerializableElement(descriptor, 1, children[1], temperatures);
                        seen |= 2;
                        break;
                    case 2:
                        conditions = (List) input.decodeSerializableElement(descriptor, 2, children[2], conditions);
                        seen |= 4;
                        break;
                    case 3:
                        precipitation = input.decodeFloatElement(descriptor, 3);
                        seen |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            // The constructor, not this loop, turns the bitmask into defaults or a missing-field
            // failure.
            return new DailyWeatherDataPoint(seen, dt, temperatures, conditions, precipitation);
        }

        public final void serialize(Encoder encoder, DailyWeatherDataPoint value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            KSerializer[] children = childSerializers();
            output.encodeLongElement(descriptor, 0, value.dt);
            output.encodeSerializableElement(descriptor, 1, children[1], value.temperatures);
            if (output.shouldEncodeElementDefault(descriptor, 2) || !EmptyList.INSTANCE.equals(value.conditions)) {
                output.encodeSerializableElement(descriptor, 2, children[2], value.conditions);
            }
            // For example, a day decoded with pop 0.4 writes pop again, while one decoded without
            // pop holds 0 and writes none, unless the encoder asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor, 3) || value.precipitation != 0f) {
                output.encodeFloatElement(descriptor, 3, value.precipitation);
            }
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (DailyWeatherDataPoint) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        static {
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.DailyWeatherDataPoint", INSTANCE, 4);
            builder.addElement("dt", false);
            builder.addElement("temp", false);
            builder.addElement("weather", true);
            // The two elements flagged true, weather and pop, are exactly the ones the constructor
            // fills in when they are absent.
            builder.addElement("pop", true);
            descriptor = builder;
        }
    }
}
