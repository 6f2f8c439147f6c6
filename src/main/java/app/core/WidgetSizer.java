package app.core;

import android.content.Context;

/** Sizes a widget to the height of given bounds, kept within its own (the default of {@link ViewActionHandler}). */
public final class WidgetSizer {
    public final Context context;
    /** The widget binder that knows each widget's bounds. */
    public final LoggerHolder binder;

    public WidgetSizer(Context context, LoggerHolder binder) {
        this.context = context;
        this.binder = binder;
    }
}
