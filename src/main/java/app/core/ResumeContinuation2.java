/*
 * Continuation that re-enters its host's process method when resumed. It keeps the state label and
 * saved values for the host to read.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends ContinuationBase {
    public int label;
    public Object pendingResult;
    public Object extra;
    public SuspendTarget owner;
    public final SuspendTarget host;

    public ResumeContinuation2(SuspendTarget suspendTarget, Continuation continuation) {
        super(continuation);
        this.host = suspendTarget;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Sets the top bit of label, leaving the low bits unchanged, before handing itself back to
        // process.
        this.label |= 0x80000000;
        return this.host.process(null, this);
    }
}
