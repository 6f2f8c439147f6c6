package app.core;

/**
 * A tile of a sheet's grid: what it stands for (its identity in the grid's diff), whether it is
 * checked, how many columns it spans, its layout and its view type.
 */
public abstract class SheetTile {
    public final Object id;
    public final boolean checked;
    public final int spanSize;
    public final int layoutResId;
    public final int viewType;

    protected SheetTile(Object id, boolean checked, int spanSize, int layoutResId, int viewType) {
        this.id = id;
        this.checked = checked;
        this.spanSize = spanSize;
        this.layoutResId = layoutResId;
        this.viewType = viewType;
    }
}
