/*
 * Adapts kotlinx-serialization's sealed-class serializer to subclasses given as ReflectedClass
 * references. The constructor unwraps them into KClass values and builds the library serializer
 * once. Every override then forwards to that instance: the base class, the subtype lookup by
 * serial name when decoding, the lookup by value when encoding, and the descriptor.
 */
package app.core;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx-serialization's SealedClassSerializer (a final class), forwarded to; the subclasses
 * arrive as {@link ReflectedClass} references. A polymorphic serializer itself, so that formats
 * write the subtype's name beside its fields.
 */
public final class SealedClassSerializer extends AbstractPolymorphicSerializer {
    private final kotlinx.serialization.SealedClassSerializer serializer;

    public SealedClassSerializer(String serialName, ReflectedClass baseClass, Sentinel[] subclasses,
            KSerializer[] subclassSerializers, Annotation[] annotations) {
        // The library pairs each class with the serializer at the same index in
        // subclassSerializers, so both arrays must have the same length and order.
        KClass[] classes = new KClass[subclasses.length];
        for (int i = 0; i < subclasses.length; i++) {
            // Each element must be a ReflectedClass; any other Sentinel makes this cast throw
            // ClassCastException.
            classes[i] = ((ReflectedClass) subclasses[i]).kotlinClass;
        }
        serializer = new kotlinx.serialization.SealedClassSerializer(serialName, baseClass.kotlinClass, classes,
                subclassSerializers, annotations);
    }

    @Override
    public KClass getBaseClass() {
        return serializer.getBaseClass();
    }

    @Override
    public DeserializationStrategy findPolymorphicSerializerOrNull(CompositeDecoder decoder, String klassName) {
        // Decoding: picks the subtype from the serial name read from the input.
        return serializer.findPolymorphicSerializerOrNull(decoder, klassName);
    }

    @Override
    public SerializationStrategy findPolymorphicSerializerOrNull(Encoder encoder, Object value) {
        // Encoding: picks the subtype from the runtime class of the value.
        return serializer.findPolymorphicSerializerOrNull(encoder, value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }
}
