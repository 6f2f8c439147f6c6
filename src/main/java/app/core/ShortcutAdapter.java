package app.core;

/**
 * The shortcut adapter the dependency module builds (ServiceFactory(9)) from the services it works
 * with.
 */
public final class ShortcutAdapter {
    public final ShortcutBundle shortcutBundle;

    public ShortcutAdapter(ShortcutBundle shortcutBundle) {
        this.shortcutBundle = shortcutBundle;
    }
}
