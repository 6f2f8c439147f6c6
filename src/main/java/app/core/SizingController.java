package app.core;

import android.content.Context;

/** Sizes a widget to the height it is asked for, kept within its bounds (case 10 of {@link ViewActionHandler}). */
public final class SizingController {
    public final Context context;
    /** The widget binder that knows each widget's bounds. */
    public final LoggerHolder binder;

    public SizingController(Context context, LoggerHolder binder) {
        this.context = context;
        this.binder = binder;
    }
}
