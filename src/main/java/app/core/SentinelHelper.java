package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/** Serializer lookups by class reference (a {@link ReflectedClass} among the theme serializers). */
public final class SentinelHelper {

    private SentinelHelper() {
    }

    /** The serializer of the class the reference names, or null where it has none. */
    public static KSerializer<?> check(Sentinel type) {
        return type instanceof ReflectedClass ? SerializersKt.serializerOrNull(((ReflectedClass) type).kotlinClass) : null;
    }
}
