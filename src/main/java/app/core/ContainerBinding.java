package app.core;

/** A dialog item bound into a container, with the holder of its presenter. */
public final class ContainerBinding {
    public final ViewHolderContainer container;
    public final PresenterHolder holder;
    public final Object item;

    public ContainerBinding(ViewHolderContainer container, PresenterHolder holder, Object item) {
        this.container = container;
        this.holder = holder;
        this.item = item;
    }
}
