package app.core;

import kotlin.coroutines.Continuation;

/**
 * The load of one list item handed to the icon pack: the item, the call waiting for it (null when
 * none waits yet) and which load it is.
 */
public final class ItemLoadTask {
    public final DrawableItem item;
    public final Continuation<?> continuation;
    public final int kind;

    public ItemLoadTask(DrawableItem item, Continuation<?> continuation, int kind) {
        this.item = item;
        this.continuation = continuation;
        this.kind = kind;
    }
}
