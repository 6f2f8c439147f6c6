package app.core;

import android.content.Context;

/** Toast helpers; the same as {@link Messages#show}. */
public final class Toasts {

    private Toasts() {
    }

    /** Shows the string {@code resId} of {@code textSource} as a toast of the given length. */
    public static void show(Context context, int resId, Context textSource, int duration) {
        Messages.show(context, resId, textSource, duration);
    }
}
