package app.core;

/**
 * A stored launcher item: its kind (0 app, 1 widget, 2 shortcut), its id, and the id of the
 * parent it is placed in.
 */
public final class ItemRef {
    public final int kind;
    public final int id;
    public final int parent;

    public ItemRef(int kind, int id, int parent) {
        this.kind = kind;
        this.id = id;
        this.parent = parent;
    }

    public int parentId() {
        return parent;
    }
}
