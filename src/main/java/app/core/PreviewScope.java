package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** A preview row's scope together with the context its texts and icons are read from. */
public final class PreviewScope extends BasePreviewScope {
    public final Context context;

    public PreviewScope(CoroutineScope scope, Context context) {
        super(scope);
        this.context = context;
    }
}
