/*
 * Category list item for one wallpaper. A diffing list treats two such items as the same item by
 * categoryId alone.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

public final class WallpaperThumbnailItem extends CategoryItem {
    public WallpaperThumbnailItem(final WallpaperInfo wallpaper, final SortIndex callback) {
        super(wallpaper, callback);
    }

    @Override
    public final boolean matchesItem(final Object other) {
        // A non-DiffItem argument throws ClassCastException.
        return areItemsTheSame((DiffItem) other);
    }

    @Override
    public final boolean areItemsTheSame(final DiffItem other) {
        if (other instanceof WallpaperThumbnailItem) {
            final var otherTyped = (WallpaperThumbnailItem) other;
            // Items with equal categoryId match even when their other fields differ, and any other
            // type gives false.
            if (Objects2.areEqual(categoryId, otherTyped.categoryId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.wallpaper_collection_category_thumbnail;
    }
}
