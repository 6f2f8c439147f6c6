package app.core;

import android.content.Context;

/**
 * Owner of the install-source lookups; they read through its context's package manager.
 */
public class ValueOwner {
    public final Context context;

    public ValueOwner(Context context) {
        this.context = context;
    }
}
