package app.core;

/** What the item model ({@link LauncherModel2}) builds its widget items with: the loaders' shared services. */
public class WidgetServices {
    public final ButtonCallbacks cache;

    public WidgetServices(ButtonCallbacks cache) {
        this.cache = cache;
    }
}
