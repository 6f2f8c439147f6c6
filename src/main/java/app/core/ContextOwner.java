package app.core;

/** A shortcut as the pin and unpin steps name it: its id within its package and user. */
public final class ContextOwner {
    public final String id;

    public ContextOwner(String id) {
        this.id = id;
    }
}
