package app.core;

/** The loader of the app's fonts as the module resolves it; the menu builder holds it. */
public interface FontLoader {
}
