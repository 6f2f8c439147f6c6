package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of this package's suspend lambdas (Kotlin's SuspendLambda). Subclasses that can be started
 * give create(completion, receiver), the receiver coming second. As continuations they are handed
 * on under this package's continuation names.
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable, TaskContinuation, Continuation2 {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public Continuation create(Continuation completion, Object receiver) {
        return super.create(receiver, completion);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return create(completion, receiver);
    }
}
