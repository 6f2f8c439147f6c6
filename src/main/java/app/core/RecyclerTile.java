package app.core;

/**
 * A tile of a tile list, known by its variant and id. Its layout resource is its view type, and
 * the list's diffing asks whether another tile is the same tile and shows the same content.
 */
public abstract class RecyclerTile extends DiffItem implements ListItem {
    public final int variant;
    public final long id;

    public RecyclerTile(int variant, long id) {
        super(null);
        this.variant = variant;
        this.id = id;
    }

    public abstract int getLayoutRes();

    /** As an item of a sheet's list (TileListDelegate), its view type is its layout. */
    @Override
    public int getLayoutResource() {
        return getLayoutRes();
    }

    @Override
    public boolean matchesItem(Object other) {
        return other instanceof RecyclerTile && areItemsTheSame(other);
    }

    @Override
    public boolean matchesContent(Object other) {
        return other instanceof RecyclerTile && areContentsTheSame(other);
    }

    public abstract boolean areItemsTheSame(Object obj);

    public abstract boolean areContentsTheSame(Object obj);
}
