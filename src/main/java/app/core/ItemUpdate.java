package app.core;

/** A change to an item, applied by handing it to its handler. */
public final class ItemUpdate {
    public final Handler handler;

    public ItemUpdate(Handler handler) {
        this.handler = handler;
    }

    /** Applies an update. */
    public interface Handler {
        void handle(ItemUpdate update);
    }
}
