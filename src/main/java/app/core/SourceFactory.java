package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/** Makes the shared cache's value for a context; kind is handed on to the value as given. */
public final class SourceFactory implements Function0<CachedValue> {
    public final Context context;
    public final int kind;

    public SourceFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public CachedValue invoke() {
        return new CachedValue(context, kind);
    }
}
