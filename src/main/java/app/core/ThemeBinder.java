package app.core;

/** The theme binder (the module's definition, built once the preferences are resolved). */
public final class ThemeBinder {
}
