package app.core;

/**
 * Writes the fields of the object being encoded, each under its key's name; every call returns
 * the context so calls can be chained.
 */
public interface FieldEncoderContext {
    FieldEncoderContext add(FieldKey key, Object value);

    FieldEncoderContext addLong(FieldKey key, long value);

    FieldEncoderContext addDouble(FieldKey key, double value);

    FieldEncoderContext addInt(FieldKey key, int value);

    FieldEncoderContext addBoolean(FieldKey key, boolean value);
}
