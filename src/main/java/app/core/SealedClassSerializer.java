package app.core;

import java.lang.annotation.Annotation;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * kotlinx-serialization's SealedClassSerializer (a final class), forwarded to; the subclasses
 * arrive as {@link ReflectedClass} references.
 */
public final class SealedClassSerializer implements KSerializer {
    private final kotlinx.serialization.SealedClassSerializer serializer;

    public SealedClassSerializer(String serialName, ReflectedClass baseClass, Sentinel[] subclasses,
            KSerializer[] subclassSerializers, Annotation[] annotations) {
        KClass[] classes = new KClass[subclasses.length];
        for (int i = 0; i < subclasses.length; i++) {
            classes[i] = ((ReflectedClass) subclasses[i]).kotlinClass;
        }
        serializer = new kotlinx.serialization.SealedClassSerializer(serialName, baseClass.kotlinClass, classes,
                subclassSerializers, annotations);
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
