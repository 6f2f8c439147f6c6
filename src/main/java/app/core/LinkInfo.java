package app.core;

/** A link the launcher handles (LauncherController.getCurrentLink): its address. */
public final class LinkInfo {
    public final String url;

    public LinkInfo(String url) {
        this.url = url;
    }
}
