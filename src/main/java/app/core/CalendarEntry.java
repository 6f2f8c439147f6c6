package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

/**
 * The custom font settings of the app, kept in its preferences (for example
 * CUSTOM_FONT_USE_HYBRID_MODE).
 */
public final class CalendarEntry implements RefreshablePanel {
    public final Context context;
    public final SharedPreferences prefs;
    /** The hybrid and custom fonts once they are loaded; null before. */
    public FontSet fonts;
    /** The theme font's variants the activity's texts are inflated with (FontInflaterFactory). */
    public FontStyles styleSet;
    /** The settings controller whose scope runs the refresh that follows a font change. */
    public final Controller controller;
    /**
     * The mode the font settings are in; a font change moves them to mode 3 (setMode), and while
     * they are in it a further change is not refreshed again.
     */
    private int type;

    public CalendarEntry(Context context, SharedPreferences prefs, Controller controller) {
        this.context = context;
        this.prefs = prefs;
        this.controller = controller;
    }

    /**
     * Off the main thread a font setting is committed at once, so the font change that follows
     * reads it from disk; on the main thread it is applied in the background.
     */
    public static boolean useCommit() {
        return Looper.myLooper() != Looper.getMainLooper();
    }

    /** Applies a changed font setting: the font change action (LauncherActionLambda's kind 7). */
    public void applyFontChange() {
        new LauncherActionLambda(this, null, 7).invokeSuspend(UnitValue.INSTANCE);
    }

    public int getType() {
        return type;
    }

    @Override
    public void setMode(int mode) {
        this.type = mode;
    }

    /**
     * Shows the app again in the changed font: the activity the settings belong to is recreated,
     * so its views are inflated again with the font (as ActivityContext.refresh does for a new
     * colour scheme).
     */
    @Override
    public void refresh() {
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    /** The typeface of the entry's texts: the user's custom font, else the hybrid one, else the default. */
    public android.graphics.Typeface getTypeface() {
        if (fonts == null) {
            return android.graphics.Typeface.DEFAULT;
        }
        return fonts.custom != null ? fonts.custom.typeface : fonts.hybrid.typeface;
    }
}
