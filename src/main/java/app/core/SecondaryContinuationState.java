/*
 * Keeps a suspended syncShortcuts call's state on ShortcutCoordinator; resuming stores the result,
 * flags the label and re-enters syncShortcuts with this same object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SecondaryContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public final ShortcutCoordinator this$0;

    public SecondaryContinuationState(ShortcutCoordinator shortcutCoordinator, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = shortcutCoordinator;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label is set to mark this object as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncShortcuts(null, this);
    }
}
