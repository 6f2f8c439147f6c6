package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

/** Tints icons for text shown on the wallpaper. */
public final class IconTinter {
    private IconTinter() {
    }

    /**
     * The icon in the text colour of the context's theme, blended with shadowColor by amount (1
     * keeps the text colour, 0 takes the shadow's), with the text colour's alpha.
     */
    public static TintedIcon tint(Drawable icon, Context context, float amount, int shadowColor) {
        int textColor = core.ThemeUtils.resolveColor(context, android.R.attr.textColorPrimary, null, 6);
        int blended = ColorUtils.blendARGB(textColor, shadowColor | 0xFF000000, 1 - amount);
        return new TintedIcon(icon, ColorUtils.setAlphaComponent(blended, Color.alpha(textColor)));
    }
}
