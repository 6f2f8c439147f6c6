/*
 * Wraps kotlinx-serialization's built-in list serializer, made once in the constructor from the
 * element serializer given; the descriptor, serialize and deserialize calls all forward to it
 * unchanged, so each element of a list is encoded and decoded by that element serializer.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx-serialization's list serializer (BuiltinSerializersKt.ListSerializer) for the given
 * element serializer.
 */
public final class ListSerializer implements KSerializer<List<Object>> {
    /**
     * Built once per instance, so every call reuses the same delegate and its descriptor.
     */
    private final KSerializer<List<Object>> delegate;

    public ListSerializer(KSerializer<?> elementSerializer) {
        this.delegate = BuiltinSerializersKt.ListSerializer((KSerializer<Object>) elementSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The delegate's list descriptor, so encoders treat this as a plain list of the element
        // type.
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<Object> value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public List<Object> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
