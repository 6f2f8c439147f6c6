package app.core;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/** The shortcuts of the installed apps: what ErrorReporter.loadRecentShortcuts reads them with. */
public interface ShortcutRepository extends ShortcutSource {

    UserProfiles getUserProfiles();

    /** The Sesame link, a {@link SesameIntegration}. */
    Object getSesame();

    ShortcutItemDeps getListItemDeps();

    ShortcutItemDeps getStartItemDeps();

    ShortcutDao getShortcutService();

    /** The settings, a {@link LauncherSettings}. */
    Object getSettings();

    /** Launches the Sesame shortcut with the action (null for its default). */
    Object launchShortcut(SesameShortcut shortcut, ShortcutAction action, LaunchCallback callback);
}
