package app.core;

/**
 * The layout holder the dependency module builds (ServiceFactory(17)) from the services it works
 * with.
 */
public final class LayoutHolder {
    public final SheetCallbacks sheetCallbacks;
    public final Analytics analytics;
    public final PreferenceStore preferenceStore;
    public final ShortcutLayout shortcutLayout;

    public LayoutHolder(SheetCallbacks sheetCallbacks, Analytics analytics,
            PreferenceStore preferenceStore, ShortcutLayout shortcutLayout) {
        this.sheetCallbacks = sheetCallbacks;
        this.analytics = analytics;
        this.preferenceStore = preferenceStore;
        this.shortcutLayout = shortcutLayout;
    }
}
