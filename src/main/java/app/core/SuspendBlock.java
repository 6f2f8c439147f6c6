package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspend lambda of this package (Kotlin's SuspendLambda, see SuspendLambda).
 */
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
