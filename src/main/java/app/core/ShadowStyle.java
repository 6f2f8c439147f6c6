/*
 * Holds the paints, path and color values used to draw a shadow from one base color kept at three
 * alpha levels. The constructor sets the color before the paints are finished, and setShadowColor
 * later updates both the fields and shadowPaint.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowStyle {
    /**
     * These public static arrays are shared by every instance and start filled with zeros.
     */
    public static final int[]
        SHADOW_COLORS = new int[3],
        GRADIENT_COLORS = new int[4];
    public static final float[]
        SHADOW_POSITIONS = { 0.0f, 0.5f, 1.0f },
        GRADIENT_POSITIONS = { 0.0f, 0.0f, 0.5f, 1.0f };

    public int
        shadowColor,
        shadowGreen,
        shadowBlue;

    public final Path shadowPath = new Path();

    public final Paint transparentPaint = new Paint();

    public final Paint shadowPaint = new Paint();

    public final Paint
        blurPaint,
        blurPaintCopy;

    public ShadowStyle() {
        setShadowColor(0xFF000000);

        transparentPaint.setColor(0);

        blurPaint = new Paint(Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy is taken after the fill style is set, so it has both the dither flag and the
        // fill style.
        blurPaintCopy = new Paint(blurPaint);
    }

    // Keeps the given color at three alpha levels: 68, 20 and fully transparent.
    public final void setShadowColor(int color) {
        shadowColor = ColorConverterKt.withAlpha(color, 68);
        shadowGreen = ColorConverterKt.withAlpha(color, 20);
        shadowBlue  = ColorConverterKt.withAlpha(color, 0);

        // Only the strongest level goes to shadowPaint; the other two stay in fields for callers
        // to use.
        shadowPaint.setColor(shadowColor);
    }

}
