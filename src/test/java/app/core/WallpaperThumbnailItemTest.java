/*
 * Checks that matchesItem, the list-item identity of WallpaperThumbnailItem, follows the
 * wallpaper's category and ignores its id, URL and sort position.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperThumbnailItemTest {

    /** A collapsed category stays the same list item when its first wallpaper changes. */
    @Test
    public void identityIsTheCategory() {
        WallpaperThumbnailItem city = new WallpaperThumbnailItem(new WallpaperInfo("a", "City", "http://127.0.0.1/a.png"), new SortIndex(2, 1));
        // This differs from city in id, URL and the second SortIndex value (7 against 1), but it
        // shares the City category.
        WallpaperThumbnailItem cityLater = new WallpaperThumbnailItem(new WallpaperInfo("b", "City", "http://127.0.0.1/b.png"), new SortIndex(2, 7));
        // This has the same id, URL and SortIndex as city but another category, so only the
        // category differs and the match must fail.
        WallpaperThumbnailItem nature = new WallpaperThumbnailItem(new WallpaperInfo("a", "Nature", "http://127.0.0.1/a.png"), new SortIndex(2, 1));
        assertTrue(city.matchesItem(cityLater));
        assertFalse(city.matchesItem(nature));
    }
}
