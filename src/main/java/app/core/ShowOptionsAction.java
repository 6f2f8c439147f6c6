package app.core;

/** Shows a home entry's options: the home widget sheet (HomePrefsBuilder) of its preferences. */
public final class ShowOptionsAction implements UnaryCallback {
    public final boolean widgetMode;
    public final EntryHandle entry;

    public ShowOptionsAction(boolean widgetMode, EntryHandle entry) {
        this.widgetMode = widgetMode;
        this.entry = entry;
    }

    @Override
    public Object apply(Object dialog) {
        return new HomePrefsBuilder(widgetMode, entry.settings).apply(dialog);
    }
}
