package app.core;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context with the home screen's base style laid over the palette's tint theme. */
public class ThemedContext extends ContextThemeWrapper {

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
