package app.core;

/**
 * Saved state for a suspended Coroutine call; the fields keep values that must outlive a
 * suspension.
 */
public final class ContinuationState2 extends ContinuationBase {

    public final Coroutine invoker;

    public Object result;

    public int labelState;

    public ScreenNavigator owner;

    public Object tempValue;

    public Object extra;

    public ContinuationState2(Coroutine invoker, ContinuationBase completion) {
        super(completion);
        this.invoker = invoker;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        // Store the result and flag the label so that invoke continues from this state.
        this.result = outcome;
        // Setting the sign bit marks this state as resumed while keeping the low bits as the label
        // to continue from.
        this.labelState |= Integer.MIN_VALUE;
        // Re-enters invoke with only this state; the other arguments are null because they are
        // read back from the saved fields.
        return this.invoker.invoke(null, null, null, this);
    }
}
