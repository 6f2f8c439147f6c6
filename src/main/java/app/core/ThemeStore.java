package app.core;

import android.content.Context;

/** The themes' store as the module registers it: the context whose resources hold the themes. */
public final class ThemeStore {
    public final Context context;

    public ThemeStore(Context context) {
        this.context = context;
    }
}
