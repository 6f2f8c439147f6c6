package app.core;

/**
 * A tile of a tile list, known by its variant and id. Its layout resource is its view type, and
 * the list's diffing asks whether another tile is the same tile and shows the same content.
 */
public abstract class RecyclerTile {
    public final int variant;
    public final long id;

    public RecyclerTile(int variant, long id) {
        this.variant = variant;
        this.id = id;
    }

    public abstract int getLayoutRes();

    public abstract boolean areItemsTheSame(Object obj);

    public abstract boolean areContentsTheSame(Object obj);
}
