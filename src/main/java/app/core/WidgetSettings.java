package app.core;

/** The services the widget binder builds its widget items with (as WidgetServices). */
public final class WidgetSettings extends WidgetServices {
    public WidgetSettings(ButtonCallbacks buttonCallbacks) {
        super(buttonCallbacks);
    }
}
