package app.core;

/** The render binder (the module's definition, built once the preferences are resolved). */
public final class RenderBinder {
}
