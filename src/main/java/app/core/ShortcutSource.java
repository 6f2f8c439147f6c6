package app.core;

/** Gives the shortcuts of an app for the start page and the app list (see ErrorReporter.loadRecentShortcuts). */
public interface ShortcutSource {
}
