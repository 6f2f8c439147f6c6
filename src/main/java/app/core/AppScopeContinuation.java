/*
 * Holds the suspended state of an AppScope coroutine: its fields keep arguments and intermediate
 * values across suspension, and invokeSuspend stores the resumed result and re-enters host.resume
 * with this same object.
 */
package app.core;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public final class AppScopeContinuation extends ContinuationBase {
    public Object result;
    public int resumeState;
    public final AppScope host;
    public CalendarFilterStore owner;
    public Serializable firstArg;
    public Object secondArg;
    public ClickListenerSpec clickSpec1;
    public ClickListenerSpec clickSpec2;

    public AppScopeContinuation(AppScope host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of resumeState before re-entering resume, leaving the lower bits
        // unchanged.
        this.resumeState |= Integer.MIN_VALUE;
        return this.host.resume(null, this);
    }
}
