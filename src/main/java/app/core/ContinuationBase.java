package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Base of the saved-state objects that this package's suspend functions resume through
 * (Kotlin's ContinuationImpl: subclasses give invokeSuspend). They are handed on under this
 * package's continuation names.
 */
public abstract class ContinuationBase extends ContinuationImpl implements Resumable, TaskContinuation, Continuation2 {
    public ContinuationBase(Continuation completion) {
        super(completion);
    }
}
