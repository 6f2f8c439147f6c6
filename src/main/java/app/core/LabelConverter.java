package app.core;

/** The column converter for labels: the stored normalized_label text back into a NormalizedLabel. */
public final class LabelConverter {

    private LabelConverter() {
    }

    public static NormalizedLabel fromString(String text) {
        return CategoryParser.parse(text);
    }

    public static NormalizedLabel parse(String text) {
        return CategoryParser.parse(text);
    }
}
