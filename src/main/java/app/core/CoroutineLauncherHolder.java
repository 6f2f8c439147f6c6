package app.core;

/** What a job that updates a stored item holds: the store of the items. */
public final class CoroutineLauncherHolder {
    public final Object itemStore;

    public CoroutineLauncherHolder(ItemRepository itemStore) {
        this.itemStore = itemStore;
    }
}
