/*
 * Resuming stores the value and re-enters VolumeStore.handle with this object, which carries the
 * progress and link fields between suspensions.
 */
package app.core;

// Continuation state for a suspending VolumeStore.handle call.
public final class ResumableBoolCall extends ContinuationBase {
    public ResumableSink sink;
    public Object result;
    public boolean resumed;
    public ItemLink previous;
    public ItemLink next;
    public int state;
    public final VolumeStore handler;

    public ResumableBoolCall(VolumeStore handler, ContinuationBase attrs) {
        super(attrs);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        result = resumeValue;
        // Setting the sign bit flags a resumption and leaves the low bits of state unchanged.
        state |= Integer.MIN_VALUE;
        return handler.handle(null, false, this);
    }
}
