/*
 * Serializes UByteValue as a single byte through an inline descriptor named "kotlin.UByte" built
 * over ByteValueSerializer, and reads it back the same way. INSTANCE and the descriptor are shared
 * and stateless.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    public static final InlineDescriptor descriptor = Objects2.createDescriptor("kotlin.UByte", ByteValueSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The signed Java byte is handed to UByteValue exactly as decoded.
        byte decodeByte = decoder.decodeInline(getDescriptor()).decodeByte();
        return new UByteValue(decodeByte);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any value that is not a UByteValue fails here with a ClassCastException.
        UByteValue ubyteValue = (UByteValue) value;
        encoder.encodeInline(getDescriptor()).encodeByte(ubyteValue.data);
    }
}
