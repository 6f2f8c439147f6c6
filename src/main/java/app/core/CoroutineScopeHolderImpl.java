package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** The app-wide coroutine scope (over the given scope's context), with the listeners it tells. */
public final class CoroutineScopeHolderImpl implements CoroutineScopeHolder {
    public final ListenerList listeners = new ListenerList();
    private final CoroutineContext context;

    public CoroutineScopeHolderImpl(CoroutineScope scope) {
        this.context = scope.getCoroutineContext();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
