/*
 * Continuation state for the worker's user-data refresh. It stores the resumed result and
 * re-enters the worker method.
 */
package app.core;

import dralalio.launcher.niagarald.RefreshNiagaraldUserDataWorker;

public final class RefreshUserDataContinuation extends ContinuationBase {
    public final RefreshNiagaraldUserDataWorker worker;
    public int label;
    public Object result;

    public RefreshUserDataContinuation(RefreshNiagaraldUserDataWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Passing itself back lets refreshUserData read the stored result and label to continue
        // where it stopped.
        return worker.refreshUserData(this);
    }
}
