package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The continuation the launcher hands to a sheet's suspend actions: it resumes the coroutine that
 * ran the action (Kotlin's Continuation, which it forwards to).
 */
public final class CoroutineContinuation<T> implements Continuation<T> {
    public final Continuation<T> delegate;

    public CoroutineContinuation(Continuation<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
