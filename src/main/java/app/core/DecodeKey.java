package app.core;

/** A key of an image decode option, with the value used when the options do not set it. */
public final class DecodeKey {
    public final Object defaultValue;

    public DecodeKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
