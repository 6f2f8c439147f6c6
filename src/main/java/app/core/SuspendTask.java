package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda whose completion is a Continuation2 (Kotlin's SuspendLambda, see
 * SuspendLambda).
 */
public abstract class SuspendTask extends SuspendLambda {
    public SuspendTask(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** Makes a fresh instance of this lambda that resumes completion when done. */
    public Continuation2 create(Continuation2 completion, Object receiver) {
        return (Continuation2) super.create(completion, receiver);
    }

    @Override
    public Continuation create(Continuation completion, Object receiver) {
        return create((Continuation2) completion, receiver);
    }
}
