package app.core;

/** Encodes a value as an object: its fields go into the context. */
public interface ObjectTypeEncoder extends TypeEncoder<FieldEncoderContext> {
}
