package app.core;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.R;

/**
 * The tints of an illustration's icons: {@link #count} shades of the theme's primary colour, from
 * the colour itself (tint 0, the darkest) towards white.
 */
public final class IconSet {
    public final int count;

    public IconSet(int count) {
        this.count = count;
    }

    /** Tint {@code index} of the set, in the context's theme. */
    public TintSpec resolve(Context context, int index) {
        int primary = Analytics2.resolveColor(context, R.attr.primaryColor, null, 6);
        return new TintSpec(ColorUtils.blendARGB(primary, Color.WHITE, index / (float) count), index);
    }
}
