package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda whose completion is a TaskContinuation (Kotlin's SuspendLambda, see
 * SuspendLambda).
 */
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public TaskContinuation create(TaskContinuation completion, Object receiver) {
        return (TaskContinuation) super.create(completion, receiver);
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return create((TaskContinuation) completion, receiver);
    }
}
