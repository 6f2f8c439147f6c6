/*
 * Holds resume state for the NougatShortcutManager.loadShortcutIcon suspend call: a label and the
 * latest result. invokeSuspend saves the result and calls loadShortcutIcon again, with null
 * arguments and this object as its continuation.
 */
package app.core;

public final class FlowContinuation extends ContinuationBase {
    public int label;
    public final NougatShortcutManager this$0;
    public Object result;

    public FlowContinuation(NougatShortcutManager shortcutManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = shortcutManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadShortcutIcon(null, null, this);
    }
}
