package app.core;

/** Where the media card finds the entry of the home page it is shown on, to act for it. */
public final class MediaRepository {
    public final LauncherContext settings;

    public MediaRepository(LauncherContext settings) {
        this.settings = settings;
    }

    /** The home page's entry: its sheets are shown through the page's action service. */
    public EntryHandle getEntry(ScreenNavigator navigator) {
        return new EntryHandle(settings);
    }
}
