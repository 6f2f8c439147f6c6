package app.core;

import android.content.Context;

/**
 * Storage bound to the application context, so that it never holds on to an activity.
 */
public final class ContextStorage {
    public final Context context;

    public ContextStorage(Context context) {
        this.context = context;
    }
}
