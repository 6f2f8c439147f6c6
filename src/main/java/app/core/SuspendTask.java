package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of suspend lambdas whose completion is a Continuation2 (Kotlin's SuspendLambda).
 * Subclasses that can be started give create(completion, receiver), the receiver coming second.
 */
public abstract class SuspendTask extends SuspendLambda implements Resumable, TaskContinuation, Continuation2 {
    public SuspendTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return (Continuation2) (Continuation) super.create(receiver, completion);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return create((Continuation2) completion, receiver);
    }
}
