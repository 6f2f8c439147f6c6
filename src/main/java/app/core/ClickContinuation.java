package app.core;

import kotlin.coroutines.Continuation;

/**
 * The click step ToastActionItem hands its ItemCollector (kind 3); what it does on a click is not
 * in the code this program holds, so it keeps the item and its kind.
 */
public final class ClickContinuation {
    public final ToastActionItem item;
    public final int kind;

    public ClickContinuation(ToastActionItem item, Continuation continuation, int kind) {
        this.item = item;
        this.kind = kind;
    }
}
