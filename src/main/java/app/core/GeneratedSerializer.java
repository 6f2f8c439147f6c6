package app.core;

/**
 * The serializer interface that generated {@code $serializer} classes implement: kotlinx
 * serialization's {@link kotlinx.serialization.internal.GeneratedSerializer}.
 */
public interface GeneratedSerializer<T> extends kotlinx.serialization.internal.GeneratedSerializer<T> {
}
