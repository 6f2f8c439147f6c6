/*
 * Builds the diff-list item for a category's closing gap, identified by its category name alone,
 * so a diff treats two spacers with the same name as one item.
 */
package app.core;

import dralalio.launcher.R;

/**
 * The gap that closes an expanded category in the wallpaper collection; one per category name.
 */
public class WallpaperSpacerItem extends DiffItem {
    public final String name;

    public WallpaperSpacerItem(String name, SortIndex sortIndex) {
        super(sortIndex);
        this.name = name;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.wallpaper_collection_category_spacer;
    }

    @Override
    public boolean areItemsTheSame(DiffItem other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object other) {
        // Compares the exact class and the name but not the sort index, so areItemsTheSame still
        // matches a spacer that moved.
        return other != null && other.getClass() == getClass() && name.equals(((WallpaperSpacerItem) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
