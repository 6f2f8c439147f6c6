package app.core;

/** The type key of the widget registry's definition in the dependency module. */
public final class WidgetRegistry {
}
