package app.core;

/** Reads a stored category key back into a {@link CategoryType}. */
public final class CategoryTypeParser {

    private CategoryTypeParser() {
    }

    /** The category of the key, or null when none is stored. */
    public static CategoryType parse(String key) {
        return key != null ? new CategoryType(key) : null;
    }
}
