package app.core;

/**
 * What a purchase screen shows while it loads: the loading flag, and the refresh that shows the
 * screen for the state it has.
 */
public abstract class PurchaseLoadState {
    public boolean loading;

    /** Shows the screen again for the current state, the loading flag included. */
    public abstract void refresh();
}
