/*
 * Holds a wallpaper category's name, item list, and header, thumbnail and spacer items in final
 * fields, with field-by-field equality, hashing and a readable string form. equals and hashCode
 * both go over the five fields in declared order.
 */
package app.core;

import java.util.List;

public final class WallpaperCategory {
    public final String name;
    public final List wallpaperItems;
    public final WallpaperHeaderItem categoryHeaderItem;
    public final WallpaperThumbnailItem categoryThumbnailItem;
    public final WallpaperSpacerItem spacerItem;

    public WallpaperCategory(String name, List wallpaperItems, WallpaperHeaderItem categoryHeaderItem, WallpaperThumbnailItem categoryThumbnailItem, WallpaperSpacerItem spacerItem) {
        this.name = name;
        this.wallpaperItems = wallpaperItems;
        this.categoryHeaderItem = categoryHeaderItem;
        this.categoryThumbnailItem = categoryThumbnailItem;
        this.spacerItem = spacerItem;
    }

    @Override
    public final boolean equals(Object other) {
        WallpaperCategory category;

        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) returns false.
        if (!(other instanceof WallpaperCategory)) {
            return false;
        }

        category = (WallpaperCategory) other;
        
        // Fields are compared in declared order and the first mismatch returns false at once.
        if (!Objects2.equals(this.name, category.name)) {
            return false;
        } else if (!Objects2.equals(this.wallpaperItems, category.wallpaperItems)) {
            return false;
        } else if (!Objects2.equals(this.categoryHeaderItem, category.categoryHeaderItem)) {
            return false;
        } else if (!Objects2.equals(this.categoryThumbnailItem, category.categoryThumbnailItem)) {
            return false;
        } else if (!Objects2.equals(this.spacerItem, category.spacerItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next hash:
        // (((name*31+items)*31+header)*31+thumbnail)*31+spacer. Only spacerItem is null-checked
        // (adding 0), so a null in any other field throws NullPointerException here.
        int hash = this.name.hashCode();
        hash = hash * 31 + this.wallpaperItems.hashCode();
        hash = hash * 31 + this.categoryHeaderItem.hashCode();
        hash = hash * 31 + this.categoryThumbnailItem.hashCode();
        return hash * 31 + (this.spacerItem == null ? 0 : this.spacerItem.hashCode());
    }

    @Override
    public final String toString() {
        // Concatenation prints a null field as "null".
        return "WallpaperCategory(name=" + this.name
                + ", wallpaperItems=" + this.wallpaperItems
                + ", categoryHeaderItem=" + this.categoryHeaderItem
                + ", categoryThumbnailItem=" + this.categoryThumbnailItem
                + ", spacerItem=" + this.spacerItem
                + ")";
    }
}
