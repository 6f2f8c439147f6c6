/*
 * Keeps continuation state for requestEmailVerification; invokeSuspend records the resumed value,
 * sets the sign bit of state and re-enters that method with itself.
 */
package app.core;

public final class ResumableCall2 extends ContinuationBase {
    public Object result;
    public int state;
    public final ResumableCallHandler handler;

    public ResumableCall2(ResumableCallHandler handler, ContinuationBase attrs) {
        super(attrs);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        result = resumeValue;
        state |= Integer.MIN_VALUE;
        return handler.requestEmailVerification(null, null, this);
    }
}
