package app.core;

import android.content.Context;

/** The value the shared cache holds: made once, for the context (the application's where there is one). */
public final class CachedValue {
    public final Context context;
    public final int kind;

    public CachedValue(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
