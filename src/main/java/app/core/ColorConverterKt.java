package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour helpers called as top-level functions, by androidx's {@link ColorUtils}. */
public final class ColorConverterKt {

    private ColorConverterKt() {
    }

    /** Relative luminance of the colour, 0 (black) to 1 (white). */
    public static double relativeLuminance(int color) {
        return ColorUtils.calculateLuminance(color);
    }

    public static void colorToLab(int color, double[] outLab) {
        ColorUtils.colorToLAB(color, outLab);
    }

    public static int labToColor(double l, double a, double b) {
        return ColorUtils.LABToColor(l, a, b);
    }

    /** The colour with its alpha set to {@code alpha} (0..255). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
