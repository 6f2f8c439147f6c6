/*
 * Holds a weather forecast made of a required current data point plus minutely, hourly and daily
 * lists, together with the serializer that reads and writes it. Decoding walks elements by index,
 * sets one mask bit for each element seen, and passes the mask to the five-argument constructor.
 * That constructor requires current and substitutes the shared EmptyList.INSTANCE for any list
 * that is absent. The list serializers come from the static listSerializers array, looked up by
 * element index, so childSerializers, deserialize and serialize all use the same objects. Encoding
 * writes current unconditionally and writes each list only when it differs from the empty default
 * or the encoder asks for defaults.
 */
package dralalio.launcher.backend.weather.model;

import core.Assertions;
import app.core.EmptyList;
import app.core.ComponentFactory;
import core.GeneratedSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import app.core.LauncherContext3;
import core.LazyFactory;
import app.core.Objects2;
import kotlinx.serialization.encoding.CompositeEncoder;
import core.PluginDescriptor;
import app.core.ToastHelper;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class WeatherForecast {

    public static final Companion Companion = new Companion();
    // lazily created serializers for the list fields, indexed by element position
    public static final LauncherContext3[] listSerializers;
    
    public final CurrentWeatherDataPoint current;
    /**
     * These lists are raw, so their element types are decided by the matching serializers in
     * listSerializers.
     */
    public final List minutely;
    public final List hourly;
    public final List daily;

    // seen is a bitmask of the fields present in the input; only current is required
    public WeatherForecast(int seen, CurrentWeatherDataPoint current, List minutely, List hourly, List daily) {
        // Only bit 1 (current) is checked. For example, seen = 14 (all three lists but no current)
        // gives 14 & 1 = 0, so the missing-field path runs.
        if (1 != (seen & 1)) {
            Assertions.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Ends this path so the final fields need not be assigned on it; it runs only if the
            // call above returns.
            throw null;
        }
        this.current = current;
        // Every absent list gets this same instance, which serialize later compares against to
        // decide whether to omit the element.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((seen & 2) == 0) {
            this.minutely = emptyList;
        } else {
            this.minutely = minutely;
        }
        if ((seen & 4) == 0) {
            this.hourly = emptyList;
        } else {
            this.hourly = hourly;
        }
        if ((seen & 8) == 0) {
            this.daily = emptyList;
            return;
        }
        this.daily = daily;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return WeatherForecast.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {

        /**
         * Assigned in the static block rather than here, so it already exists when the descriptor
         * that takes it is built.
         */
        public static final WeatherForecast.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return ToastHelper.empty;
        }

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slots 1 to 3 of listSerializers must line up with descriptor elements minutely,
            // hourly and daily; slot 0 is unused because current has its own serializer.
            LauncherContext3[] components = WeatherForecast.listSerializers;
            return new KSerializer[]{CurrentWeatherDataPoint.$serializer.INSTANCE,
                    (KSerializer) components[1].getValue(),
                    (KSerializer) components[2].getValue(),
                    (KSerializer) components[3].getValue()};
        }

        @Override
        public final WeatherForecast deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LauncherContext3[] components = WeatherForecast.listSerializers;
            boolean finished = false;
            CurrentWeatherDataPoint field = null;
            List value = null;
            List value1 = null;
            List value2 = null;
            int fields = 0;

            while(!finished) {
                int idx = input.decodeElementIndex(descriptor);
                switch(idx) {
                    case -1:
                        finished = true;
                        break;
                    case 0:
                        // Passing the previously read value as the last argument lets a decoder
                        // that supports it merge a repeated element; on the first read it is null.
                        field = (CurrentWeatherDataPoint) input.decodeSerializableElement(descriptor,
                                0, CurrentWeatherDataPoint.$serializer.INSTANCE, field);
                        fields |= 1;
                        break;
                    case 1:
                        value = (List) input.decodeSerializableElement(descriptor,
                                1, (KSerializer) components[1].getValue(), value);
                        fields |= 2;
                        break;
                    case 2:
                        value1 = (List) input.decodeSerializableElement(descriptor,
                                2, (KSerializer) components[2].getValue(), value1);
                        fields |= 4;
                        break;
                    case 3:
                        value2 = (List) input.decodeSerializableElement(descriptor,
                                3, (KSerializer) components[3].getValue(), value2);
                        fields |= 8;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }

            input.endStructure(descriptor);
            // For example, input with only current and daily gives fields = 1 | 8 = 9, so minutely
            // and hourly become the empty list.
            return new WeatherForecast(fields, field, value, value1, value2);
        }

        public final void serialize(Encoder encoder, WeatherForecast value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            WeatherForecast.Companion companion = WeatherForecast.Companion;
            // current has no default, so it is written without any check.
            output.encodeSerializableElement(descriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, value.current);
            EmptyList emptyList = EmptyList.INSTANCE;
            LauncherContext3[] components = WeatherForecast.listSerializers;
            // lists are skipped when they still hold their empty default
            if(output.shouldEncodeElementDefault(descriptor, 1) || !Objects2.areEqual(value.minutely, emptyList)) {
                output.encodeSerializableElement(descriptor, 1, (KSerializer) components[1].getValue(), value.minutely);
            }

            if(output.shouldEncodeElementDefault(descriptor, 2) || !Objects2.areEqual(value.hourly, emptyList)) {
                output.encodeSerializableElement(descriptor, 2, (KSerializer) components[2].getValue(), value.hourly);
            }

            if (output.shouldEncodeElementDefault(descriptor, 3) || !Objects2.areEqual(value.daily, emptyList)) {
                output.encodeSerializableElement(descriptor, 3, (KSerializer) components[3].getValue(), value.daily);
            }

            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            serialize(encoder, (WeatherForecast) value);
        }

        static {
            WeatherForecast.$serializer instance = INSTANCE = new WeatherForecast.$serializer();
            // The true flag marks the three lists as having defaults, and the element order must
            // match the constructor's mask bits 1, 2, 4 and 8.
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.backend.weather.model.WeatherForecast", instance, 4);
            builder.addElement("current", false);
            builder.addElement("minutely", true);
            builder.addElement("hourly", true);
            builder.addElement("daily", true);
            descriptor = builder;
        }
    }

    static {
        // Slot 0 stays null because index 0 (current) never looks up this array; slots 1 to 3 hold
        // the list serializers that getValue() returns for minutely, hourly and daily.
        listSerializers = new LauncherContext3[]{
                null,
                LazyFactory.create(2, new ComponentFactory(10)),
                LazyFactory.create(2, new ComponentFactory(11)),
                LazyFactory.create(2, new ComponentFactory(12))
        };
    }
}
