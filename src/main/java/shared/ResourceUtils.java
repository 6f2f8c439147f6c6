package shared;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Values of the context's theme.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * The colour that theme attribute {@code attr} holds, directly or through a colour resource.
     * {@code defaults} marks the arguments left to their defaults, as Kotlin passes them: bit 2
     * means no TypedValue is given, so a new one is used.
     */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int defaults) {
        TypedValue value = (defaults & 2) != 0 || typedValue == null ? new TypedValue() : typedValue;
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme sets no value for attribute 0x" + Integer.toHexString(attr));
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
