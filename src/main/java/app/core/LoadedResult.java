package app.core;

/** What a loader produced for a screen's header: its view type and its ARGB color. */
public final class LoadedResult {
    public final int type;
    public final int color;

    public LoadedResult(int type, int color) {
        this.type = type;
        this.color = color;
    }
}
