/*
 * Hands out, by kind, a serializer for the purchase back end's models, and invoke builds a new one
 * on each call. The licence serializer keeps the enum as a plain string, mapping each constant's
 * ordinal to an entry of SERIAL_NAMES and back.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * The lazy serializers of the purchase back end's models, by kind: 9 the Pro licence type,
 * written as "lifetime" or "yearly".
 */
public final class ProviderLambda implements PendingValue3 {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 9:
                return new LicenseTypeSerializer();
            default:
                // Only kind 9 is known; kind 3, for example, throws "Unknown serializer 3".
                throw new IllegalArgumentException("Unknown serializer " + kind);
        }
    }

    /** Writes a {@link ProLicenseType} as its serial name; the names follow the constants' order. */
    static final class LicenseTypeSerializer implements KSerializer<ProLicenseType> {
        private static final String[] SERIAL_NAMES = {"lifetime", "yearly"};
        /**
         * A primitive STRING descriptor, so formats write the licence as a bare string rather than
         * as an object.
         */
        private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
                "dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", PrimitiveKind.STRING.INSTANCE);

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ProLicenseType value) {
            // Indexes by ordinal, so ProLicenseType's first constant becomes "lifetime" and its
            // second "yearly".
            encoder.encodeString(SERIAL_NAMES[value.ordinal()]);
        }

        @Override
        public ProLicenseType deserialize(Decoder decoder) {
            String name = decoder.decodeString();
            for (ProLicenseType type : ProLicenseType.values()) {
                // Matching is exact and case-sensitive: "Yearly" finds nothing and reaches the
                // exception below.
                if (SERIAL_NAMES[type.ordinal()].equals(name)) {
                    return type;
                }
            }
            throw new IllegalArgumentException("Unknown licence type " + name);
        }
    }
}
