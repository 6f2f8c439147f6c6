/*
 * Adapts kotlinx-serialization's internal ObjectSerializer to a public KSerializer by delegation:
 * the constructor builds one wrapped serializer, and the descriptor, serialize and deserialize
 * calls all forward to it unchanged.
 */
package app.core;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** kotlinx-serialization's ObjectSerializer (a final class), forwarded to. */
public final class ObjectSerializer implements KSerializer {
    private final kotlinx.serialization.internal.ObjectSerializer serializer;

    /**
     * The three arguments go straight to the wrapped serializer; nothing is checked here before
     * they are handed on.
     */
    public ObjectSerializer(String serialName, Object instance, Annotation[] annotations) {
        serializer = new kotlinx.serialization.internal.ObjectSerializer(serialName, instance, annotations);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
