package app.core;

/**
 * A home page entry's handle: the preferences its sheets work with and the service that shows
 * them (its dispatcher).
 */
public final class EntryHandle {
    public final LauncherContext settings;
    public final Object dispatcher;

    public EntryHandle(LauncherContext settings) {
        this.settings = settings;
        this.dispatcher = settings.remoteResponseService;
    }
}
