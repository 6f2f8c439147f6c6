package app.core;

/** Tells the stored icon pack keys apart. */
public final class KeyMapper {
    private KeyMapper() {
    }

    /** Whether the key is a selection of the app's own icon styles ("~nld." ...), not a pack's package. */
    public static boolean isNldKey(String key) {
        return key.startsWith(SelectionHolder.KEY_PREFIX);
    }
}
