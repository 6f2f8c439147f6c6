/*
 * Continuation used by ResumableOwner. It keeps a label, spilled state and the last result, and on
 * resume hands itself back to the owner's resume.
 */
package app.core;

public final class ResumableContinuation extends ContinuationBase {
    public int label;
    public SpilledState spilled;
    public Object result;
    public final ResumableOwner owner;

    public ResumableContinuation(ResumableOwner coroutineOwner, ContinuationBase completion) {
        super(completion);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, e.g. 1 becomes Integer.MIN_VALUE +
        // 1.
        this.label = Integer.MIN_VALUE | this.label;
        return ResumableOwner.resume(this.owner, null, this);
    }
}
