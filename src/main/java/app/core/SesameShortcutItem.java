package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * A shortcut the Sesame app hands over, as the shortcut lists show it: its own id, its host and
 * what its icon is loaded and drawn with.
 */
public final class SesameShortcutItem {
    public final SesameShortcut shortcut;
    public final int id;
    public final ShortcutHost host;
    public final Object iconLoader;
    public final Object iconRenderer;

    public SesameShortcutItem(SesameShortcut shortcut, int id, ShortcutHost host, Object iconLoader, Object iconRenderer) {
        this.shortcut = shortcut;
        this.id = id;
        this.host = host;
        this.iconLoader = iconLoader;
        this.iconRenderer = iconRenderer;
    }
}
