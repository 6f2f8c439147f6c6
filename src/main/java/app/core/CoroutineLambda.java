package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Base of suspend lambdas whose completion is a TaskContinuation (Kotlin's SuspendLambda).
 * Subclasses that can be started give create(completion, receiver), the receiver coming second.
 */
public abstract class CoroutineLambda extends SuspendLambda implements Resumable, TaskContinuation, Continuation2 {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public TaskContinuation create(TaskContinuation completion, Object receiver) {
        return (TaskContinuation) (Continuation) super.create(receiver, completion);
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return create((TaskContinuation) completion, receiver);
    }
}
