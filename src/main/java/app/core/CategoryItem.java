package app.core;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

/**
 * A wallpaper of an expanded category in the wallpaper collection; categoryId is the category it
 * is listed under. Two are the same item when they show the same wallpaper.
 */
public class CategoryItem extends DiffItem {
    public final WallpaperInfo wallpaper;
    public final String categoryId;

    public CategoryItem(WallpaperInfo wallpaper, SortIndex sortIndex) {
        super(sortIndex);
        this.wallpaper = wallpaper;
        this.categoryId = wallpaper.category;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.wallpaper_collection_wallpaper_tile;
    }

    @Override
    public boolean areItemsTheSame(DiffItem other) {
        return other != null && other.getClass() == getClass() && wallpaper.equals(((CategoryItem) other).wallpaper);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && wallpaper.equals(((CategoryItem) other).wallpaper);
    }

    @Override
    public int hashCode() {
        return wallpaper.hashCode();
    }
}
