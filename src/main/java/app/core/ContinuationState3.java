/*
 * Keeps a suspended loadShortcuts call's state on NougatShortcutManager; resuming stores the
 * result, flags the state and re-enters loadShortcuts with this same object.
 */
package app.core;

public final class ContinuationState3 extends ContinuationBase {
    public Object result;
    public int resultState;
    public final NougatShortcutManager this$0;

    public ContinuationState3(NougatShortcutManager nougatShortcutManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = nougatShortcutManager;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set to mark this object as being resumed.
        this.resultState |= Integer.MIN_VALUE;
        return this.this$0.loadShortcuts(null, this);
    }
}
