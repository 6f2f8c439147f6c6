package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** What a button's work is launched in: its scope, and the context it opens screens from. */
public class ScopeHolder {
    public final CoroutineScope scope;
    public final Context context;

    public ScopeHolder(CoroutineScope scope, Context context) {
        this.scope = scope;
        this.context = context;
    }
}
