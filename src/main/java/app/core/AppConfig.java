package app.core;

/**
 * The column converters the App table reader keeps beside its database (one per reader, built
 * with its converter kind). The label text itself is turned back into a label by
 * {@link LabelConverter}.
 */
public final class AppConfig {
    public final int kind;

    public AppConfig(int kind) {
        this.kind = kind;
    }
}
