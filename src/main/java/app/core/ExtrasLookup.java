package app.core;

/** Reads an image request's extras. */
public final class ExtrasLookup {
    private ExtrasLookup() {
    }

    /** The value the params' extras hold for the key, or the key's default where they hold none. */
    public static Object get(ImageParams params, ParamKey key) {
        return params.extras.containsKey(key) ? params.extras.get(key) : key.defaultValue;
    }
}
