package app.core;

/** Who may run a secret command: anyone with its link, or only the app's own people. */
public enum Visibility {
    PUBLIC,
    INTERNAL_ONLY
}
