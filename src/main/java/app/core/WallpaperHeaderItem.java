package app.core;

import dralalio.launcher.R;

/**
 * The header row of a category, showing its name in the wallpaper collection; one per category name.
 */
public class WallpaperHeaderItem extends DiffItem {
    public final String name;

    public WallpaperHeaderItem(String name, SortIndex sortIndex) {
        super(sortIndex);
        this.name = name;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.wallpaper_collection_category_header;
    }

    @Override
    public boolean areItemsTheSame(DiffItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && name.equals(((WallpaperHeaderItem) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
