package app.core;

/** The state of a {@link ConfigHolder} once its config is read: the toolbar sizes its store gave. */
public final class ReadyMarker {
    public final int toolbarHeight;
    public final int toolbarTopMargin;

    public ReadyMarker(int toolbarHeight, int toolbarTopMargin) {
        this.toolbarHeight = toolbarHeight;
        this.toolbarTopMargin = toolbarTopMargin;
    }
}
