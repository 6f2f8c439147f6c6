package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * What loading one Sesame shortcut's icon needs ({@link ShortcutIconSuspend}): the shortcut, the
 * database whose App rows cache the apps' icons, the profile the shortcut comes from, the icon
 * loader and factory, the user it is shown for, and its {@link Settings}.
 */
public final class ShortcutRequest {
    public final SesameShortcut shortcut;
    public final dralalio.launcher.savesystem.Database cacheProvider;
    public final ProfileHandle source;
    public final ShortcutIconLoader iconLoader;
    public final Object iconFactory;
    public final ProfileHandle user;
    public final Object settings;

    public ShortcutRequest(SesameShortcut shortcut, dralalio.launcher.savesystem.Database cacheProvider,
            ProfileHandle source, ShortcutIconLoader iconLoader, Object iconFactory, ProfileHandle user, Object settings) {
        this.shortcut = shortcut;
        this.cacheProvider = cacheProvider;
        this.source = source;
        this.iconLoader = iconLoader;
        this.iconFactory = iconFactory;
        this.user = user;
        this.settings = settings;
    }
}
