/*
 * Serializes and deserializes maps by handing each call to a map serializer built once from the
 * given key and value serializers, so the descriptor, encoding and decoding all follow that
 * built-in serializer's rules.
 */
package app.core;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx-serialization's map serializer (BuiltinSerializersKt.MapSerializer) for the given key
 * and value serializers.
 */
public final class KeyValueSerializer implements KSerializer<Map<Object, Object>> {
    private final KSerializer<Map<Object, Object>> delegate;

    public KeyValueSerializer(KSerializer<?> keySerializer, KSerializer<?> valueSerializer) {
        // The casts are unchecked: nothing here tests that the two serializers fit the map's keys
        // and values, so a mismatch shows up only when a map is encoded or decoded.
        this.delegate = BuiltinSerializersKt.MapSerializer((KSerializer<Object>) keySerializer, (KSerializer<Object>) valueSerializer);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Map<Object, Object> value) {
        delegate.serialize(encoder, value);
    }

    @Override
    public Map<Object, Object> deserialize(Decoder decoder) {
        return delegate.deserialize(decoder);
    }
}
