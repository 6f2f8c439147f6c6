/*
 * Static helpers for theme items. isNldKey tests a key for the "~nld." prefix. createItem builds a
 * ThemeItem from the parsed key, a new path and the current palette's accent color.
 */
package app.core;

import android.graphics.Path;

import dralalio.launcher.theming.ColorPalette;
import dralalio.launcher.theming.WallpaperThemeManager;

public final class ThemeItemFactory {

   public static boolean isNldKey(String key) {
      // A null key returns false without calling TextMatch.
      boolean result = key != null && TextMatch.startsWith(key, "~nld.", false);
      return result;
   }

   public static ThemeItem createItem(ThemeItemFactory factory, String key, ThemeChangeReceiver current) {
      // The cast throws ClassCastException unless current is a WallpaperThemeManager.
      WallpaperThemeManager themeManager = (WallpaperThemeManager) current;
      ColorPalette palette = themeManager.getColorPalette();
      SelectionHolder selection = SelectionParser.parse(key);
      Path path = PathFactory.createPath();
      int accentColor = palette.accentColor;
      ThemeItem item = new ThemeItem(selection, key, current, accentColor, path);
      return item;
   }

}
