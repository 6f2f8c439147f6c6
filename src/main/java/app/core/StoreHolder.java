package app.core;

/** Holds the search settings that a search preference page is registered from. */
public final class StoreHolder {
    public final RecentsStore store;

    public StoreHolder(RecentsStore store) {
        this.store = store;
    }
}
