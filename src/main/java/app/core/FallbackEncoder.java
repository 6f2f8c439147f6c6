package app.core;

/** Encodes, as an object, values of a type that no registered encoder takes. */
public interface FallbackEncoder extends ObjectTypeEncoder {
}
