package core;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Reads of the current theme and night mode. */
public final class ThemeUtils {

    private ThemeUtils() {}

    /** The dimension the theme gives attr, in pixels; 0 when the theme does not set it. */
    public static float attrDimension(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0f;
        }
        return value.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * The colour the theme gives attr, following a colour resource reference; value receives the
     * lookup and is created when null. defaults marks the arguments the caller left at their default.
     */
    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        if (value == null) {
            value = new TypedValue();
        }
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Whether the configuration is in night mode. */
    public static boolean isDarkMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the theme asks for a light status bar, so the system bars get dark icons. */
    public static boolean useLightSystemBars(Context context) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(android.R.attr.windowLightStatusBar, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0;
    }
}
