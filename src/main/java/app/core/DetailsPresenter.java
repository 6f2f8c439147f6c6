package app.core;

import android.content.SharedPreferences;

/**
 * Presenter of the item-options sheet: the item whose options are shown, the launcher's
 * preferences its toggles write (the floating button's icon type), and the theme owner whose
 * colors its previews take ({@link #label}, the app's WallpaperThemeManager).
 */
public final class DetailsPresenter {
    /** The item the sheet shows options for; its label names it in the sheet's dialogs. */
    public final BaseIconLoader item;
    public final SharedPreferences prefs;
    /** The theme owner; the floating-button preview is tinted with its color palette. */
    public final ThemeChangeReceiver label;

    public DetailsPresenter(BaseIconLoader item, SharedPreferences prefs, ThemeChangeReceiver label) {
        this.item = item;
        this.prefs = prefs;
        this.label = label;
    }
}
