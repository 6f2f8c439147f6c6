/*
 * Continuation frame that saves the resumed value, sets the top bit of resultFlags, and re-enters
 * owner.resume with itself as the continuation.
 */
package app.core;

import java.util.Random;

public final class ResumeContinuation3 extends ContinuationBase {
    public int resultFlags;
    public Object result;
    public int label;
    public Random random;
    public int resumeState;
    public final CoroutineOwner owner;

    public ResumeContinuation3(
            CoroutineOwner owner,
            ContinuationBase previous
    ) {
        super(previous);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // 1 << 31 is the sign bit, Integer.MIN_VALUE. It is set before owner.resume runs.
        resultFlags |= 1 << 31;

        return owner.resume(0, null, 0, null, this);
    }

}
