/*
 * Holds an amount and a currency code and turns them to and from kotlinx.serialization's encoders
 * and decoders through the nested $serializer, which the Companion hands out. Decoding reads the
 * elements in whatever order the decoder yields them and records each one in a bitmask. It builds
 * a Money only when both elements were read, and encoding always writes both. The element indexes
 * 0 and 1 used by decode, encode and childSerializers follow the order in which the static block
 * adds the elements to the descriptor.
 */
package dralalio.launcher.analytics;

import core.Assertions;
import core.GeneratedSerializer;
import core.PluginDescriptor;
import core.StringSerializers;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** An amount of money in a currency (its ISO 4217 code), as the stored revenue values hold it. */
public final class Money {

    public static final Companion Companion = new Companion();

    public final double amount;
    public final String currency;

    public Money(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Each call returns the same shared serializer instance.
            return Money.$serializer.INSTANCE;
        }
    }

    /** Both fields are required: bit 0 is amount, bit 1 is currency. */
    public static final class $serializer implements GeneratedSerializer {

        public static final Money.$serializer INSTANCE = new Money.$serializer();
        /**
         * The descriptor is built once in the static block, where both element flags are false, so
         * neither amount nor currency may be left out of the input.
         */
        private static final SerialDescriptor descriptor;

        private $serializer() {}

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // The order must match the descriptor's indexes: the Double serializer for element 0,
            // then the currency string's serializer for element 1.
            return new KSerializer[]{BuiltinSerializersKt.serializer(DoubleCompanionObject.INSTANCE),
                    StringSerializers.serializer};
        }

        @Override
        public final Money deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean finished = false;
            int seen = 0;
            double amount = 0.0;
            String currency = null;
            // Loops until decodeElementIndex returns -1, the library's signal that no elements
            // remain; any index other than 0 or 1 ends decoding with UnknownFieldException.
            while (!finished) {
                int idx = input.decodeElementIndex(descriptor);
                switch (idx) {
                    case -1:
                        finished = true;
                        break;
                    case 0:
                        amount = input.decodeDoubleElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        currency = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(idx);
                }
            }
            // The structure is closed before the check, so a missing field is reported only after
            // the whole input object has been read.
            input.endStructure(descriptor);
            // For example, input holding only amount leaves seen at 1, and 1 & 3 is 1, not 3, so
            // the missing-field path is taken instead of building a Money.
            if (3 != (seen & 3)) {
                Assertions.throwMissingFieldException(seen, 3, descriptor);
            }
            return new Money(amount, currency);
        }

        public final void serialize(Encoder encoder, Money value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeDoubleElement(descriptor, 0, value.amount);
            output.encodeStringElement(descriptor, 1, value.currency);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Money) value);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return new KSerializer[0];
        }

        static {
            PluginDescriptor builder = new PluginDescriptor("dralalio.launcher.analytics.Money", INSTANCE, 2);
            builder.addElement("amount", false);
            builder.addElement("currency", false);
            descriptor = builder;
        }
    }
}
