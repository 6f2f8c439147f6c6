/*
 * Hands int ARGB colours straight to androidx ColorUtils for conversion to and from HSL and CIE
 * LAB, and for the contrast ratio of two colours.
 */
package app.core;

import androidx.core.graphics.ColorUtils;

/** Colour space conversions and contrast, by androidx's {@link ColorUtils}. */
public final class ColorConverter {

    private ColorConverter() {
    }

    /**
     * The same call as colorToHsl; outHsl needs room for three values and is overwritten.
     */
    public static void rgbToHsl(int color, float[] outHsl) {
        ColorUtils.colorToHSL(color, outHsl);
    }

    public static void colorToHsl(int color, float[] outHsl) {
        ColorUtils.colorToHSL(color, outHsl);
    }

    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    public static void colorToLab(int color, double[] outLab) {
        ColorUtils.colorToLAB(color, outLab);
    }

    public static int labToColor(double l, double a, double b) {
        return ColorUtils.LABToColor(l, a, b);
    }

    /**
     * The ratio runs from 1 for equal luminance to 21 for black on white.
     */
    public static double contrastRatio(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }
}
