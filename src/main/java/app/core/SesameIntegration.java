package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

/** The link to the Sesame app as the shortcut lists use it. */
public interface SesameIntegration {

    /** Whether Sesame is connected and usable. */
    boolean isAvailable();

    /** Whether Sesame was asked for, is connected and its integration is enabled. */
    boolean canConnect();

    /** Whether Sesame's recently used shortcuts are to be shown. */
    boolean isRecentsEnabled();

    /** The item for a Sesame shortcut, or null when it cannot be shown. */
    Object toShortcutItem(SesameShortcut shortcut);
}
