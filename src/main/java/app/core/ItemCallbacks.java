package app.core;

/** What the items of the list ask of their owner: a rebind of expired items, a queued reveal. */
public interface ItemCallbacks {

    void refreshExpiredItems();

    void enqueueTransition(TransitionTarget screen, TransitionGrid grid, boolean reveal);
}
