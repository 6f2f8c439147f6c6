/*
 * Resumes AppListFragment.loadRows: each invokeSuspend stores the incoming result in completion$1,
 * flags state and calls loadRows again with this same wrapper.
 */
package app.core;

public final class ContinuationWrapper extends ContinuationBase {
    public final AppListFragment completion;
    public Object completion$1;
    public int state;
    public AppListFragment savedFragment;

    public ContinuationWrapper(AppListFragment appListFragment, ContinuationBase continuation) {
        super(continuation);
        this.completion = appListFragment;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.completion$1 = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.state = this.state | Integer.MIN_VALUE;
        // Returns whatever loadRows returns for this same wrapper instance, which is passed in as
        // the continuation.
        return this.completion.loadRows(this);
    }
}
