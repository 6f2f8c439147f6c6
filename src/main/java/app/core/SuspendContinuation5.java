/*
 * Holds the saved activity, int and result for DialogHolder.await. On resume it stores the result,
 * sets the sign bit of label and calls await again with a null first argument and itself.
 */
package app.core;

import android.app.Activity;

/**
 * Continuation state for the suspending {@link DialogHolder#await} call.
 */
public final class SuspendContinuation5 extends ContinuationBase {
    public int label;

    public Activity activity;

    public Object result;

    public int savedInt;

    public final DialogHolder owner;

    public SuspendContinuation5(DialogHolder dialogHolder, ContinuationBase continuationBase) {
        super(continuationBase);

        this.owner = dialogHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;

        return this.owner.await(null, this);
    }
}
