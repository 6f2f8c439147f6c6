package app.core;

/** Makes the options that the widget binder binds and starts widgets with; bound once in the dependency module. */
public final class OptionsFactory {
}
