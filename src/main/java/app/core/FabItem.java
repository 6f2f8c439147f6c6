package app.core;

/** A long press on the floating button: the item that the button launches. */
public final class FabItem implements ClickEvent {
    public final BaseIconLoader item;

    public FabItem(BaseIconLoader item) {
        this.item = item;
    }

    @Override
    public BaseIconLoader getItem() {
        return item;
    }
}
