/*
 * Tile list entry of type BENEFITS_BUTTON that carries a content id and is drawn with the purchase
 * tile padding layout.
 */
package app.core;

import dralalio.launcher.R;

public final class BenefitsButtonItem extends TileItem {
    public final int contentId;

    public BenefitsButtonItem(int i, int contentId) {
        super(TileType.BENEFITS_BUTTON, i);
        this.contentId = contentId;
    }

    /**
     * Casts obj to TileItem, so an argument that is not a tile throws ClassCastException; contents
     * match only when contentId is equal.
     */
    @Override
    public final boolean contentsMatch(Object obj) {
        return isContentSame((TileItem) obj);
    }

    @Override
    public final boolean isContentSame(TileItem tileItem) {
        return (tileItem instanceof BenefitsButtonItem) && ((BenefitsButtonItem) tileItem).contentId == this.contentId;
    }

    /**
     * Same tile means the same class, kind and key; contentId is left out, so a changed id counts
     * as an update to this tile.
     */
    @Override
    public final boolean isSameTileAs(Object obj) {
        TileItem tileItem = (TileItem) obj;
        return (tileItem instanceof BenefitsButtonItem) && tileItem.kind == this.kind && tileItem.key == this.key;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.purchase_tile_padding;
    }
}
