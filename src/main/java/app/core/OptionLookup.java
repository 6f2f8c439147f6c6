package app.core;

/** Reads decode options. */
public final class OptionLookup {
    private OptionLookup() {
    }

    /** The option's value, or the key's default when the options do not set it. */
    public static Object get(DecodeOptions options, DecodeKey key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }
}
