package app.core;

/** Reaches an item's records through {@link #resolver} and stores a changed item info. */
public abstract class ItemWrapper {
    public final ItemResolver resolver;

    protected ItemWrapper(ItemResolver resolver) {
        this.resolver = resolver;
    }

    /** Stores the changed info of an item. */
    public abstract void updateInfo(ComponentType info);
}
