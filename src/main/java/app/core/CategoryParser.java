package app.core;

/** Reads stored label columns back into their types. */
public final class CategoryParser {

    private CategoryParser() {
    }

    /** The NormalizedLabel a normalized_label column holds. */
    public static NormalizedLabel parse(String text) {
        return new NormalizedLabel(text);
    }
}
