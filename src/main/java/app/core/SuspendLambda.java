package app.core;

import kotlin.coroutines.Continuation;

/**
 * Base of this package's suspend lambdas (Kotlin's SuspendLambda), whose create takes the
 * completion first and the receiver second. As continuations they are handed on under this
 * package's continuation names.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements Resumable, TaskContinuation, Continuation2 {
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public Continuation create(Continuation completion, Object receiver) {
        return super.create(receiver, completion);
    }

    @Override
    public Continuation create(Object receiver, Continuation completion) {
        return create(completion, receiver);
    }
}
