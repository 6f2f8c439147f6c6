package app.core;

/**
 * An entry of a tile list, known by its kind and key. List diffing asks each item whether another
 * is the same tile and whether it shows the same content; the layout id is its view type.
 */
public abstract class TileItem {
    public final TileType kind;
    public final int key;

    public TileItem(TileType kind, int key) {
        this.kind = kind;
        this.key = key;
    }

    public abstract boolean isSameTileAs(Object obj);

    public abstract boolean contentsMatch(Object obj);

    public abstract boolean isContentSame(TileItem tileItem);

    public abstract int getLayoutId();
}
