package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.ranges.RangesKt;

/**
 * Static helpers for theme colours, layout direction and clamping.
 */
public abstract class Analytics3 {

    /**
     * The colour a theme attribute points at. Bit 2 of defaults (or a null typedValue) resolves
     * into a fresh TypedValue instead of the given one.
     */
    public static int getThemeColor(Context context, int attr, TypedValue typedValue, int defaults) {
        TypedValue value = (defaults & 2) != 0 || typedValue == null ? new TypedValue() : typedValue;
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** Same as {@link #getThemeColor}. */
    public static int resolveAttrColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return getThemeColor(context, attr, typedValue, defaults);
    }

    /**
     * Reports an event of the app (for example "font_changed") without parameters to the app's
     * event log; the context is the one the event happened in.
     */
    public static void logEvent(Context context, String name) {
        Analytics.logEvent(new AnalyticsLogger(), name);
    }

    /** Reports an event of the app without parameters; the store is the one it was told by. */
    public static void logEvent(PrefsStore store, String name) {
        Analytics.logEvent(new AnalyticsLogger(), name);
    }

    /** Reports an event of the app without parameters to the given event log. */
    public static void track(AnalyticsLogger logger, String name) {
        Analytics.logEvent(logger, name);
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The value limited to [min, max] (Kotlin's coerceIn). */
    public static long clamp(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The value limited to the range (Kotlin's coerceIn); a Double for a double value. */
    public static Comparable coerceIn(double value, DoubleRange range) {
        return RangesKt.coerceIn((Double) value, range);
    }

    /** The value limited to [min, max] (Kotlin's coerceIn). */
    public static int clampChannel(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
