package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope a preview row's loads run in; it ends when the row is unbound. */
public class BasePreviewScope {
    public final CoroutineScope scope;

    public BasePreviewScope(CoroutineScope scope) {
        this.scope = scope;
    }
}
