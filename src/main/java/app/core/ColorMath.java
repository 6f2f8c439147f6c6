package app.core;

import android.graphics.Color;

/**
 * A colour in OkLCh: lightness 0..1, chroma (0 for grays, about 0.37 at most in sRGB) and hue in
 * degrees. Converting back to ARGB lowers the chroma until the colour fits the sRGB gamut.
 */
public final class ColorMath {
    /** Below this chroma a colour reads as gray. */
    private static final double GRAY_CHROMA = 0.02;

    public final double lightness;
    public final double chroma;
    public final double hue;

    public ColorMath(double lightness, double chroma, double hue) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
    }

    public static ColorMath fromArgb(int argb) {
        double r = toLinear(Color.red(argb) / 255.0);
        double g = toLinear(Color.green(argb) / 255.0);
        double b = toLinear(Color.blue(argb) / 255.0);
        double l = Math.cbrt(0.4122214708 * r + 0.5363325363 * g + 0.0514459929 * b);
        double m = Math.cbrt(0.2119034982 * r + 0.6806995451 * g + 0.1073969566 * b);
        double s = Math.cbrt(0.0883024619 * r + 0.2817188376 * g + 0.6299787005 * b);
        double labL = 0.2104542553 * l + 0.7936177850 * m - 0.0040720468 * s;
        double labA = 1.9779984951 * l - 2.4285922050 * m + 0.4505937099 * s;
        double labB = 0.0259040371 * l + 0.7827717662 * m - 0.8086757660 * s;
        double hue = Math.toDegrees(Math.atan2(labB, labA));
        return new ColorMath(labL, Math.hypot(labA, labB), hue < 0 ? hue + 360.0 : hue);
    }

    /** The colour with the given chroma; a gray has no hue to give chroma to and stays gray. */
    public ColorMath withChroma(double chroma) {
        if (fitsSrgbChroma()) {
            return this;
        }
        return new ColorMath(lightness, chroma, hue);
    }

    /** Maps the lightness from 0..1 linearly into the range, e.g. 0.5 into 0.2..1.0 gives 0.6. */
    public ColorMath mapLightness(HueRange range) {
        return new ColorMath(range.start + lightness * (range.end - range.start), chroma, hue);
    }

    /** Whether the chroma is low enough for the colour to read as gray. */
    public boolean fitsSrgbChroma() {
        return chroma < GRAY_CHROMA;
    }

    /** The opaque sRGB colour, its chroma lowered by halves until it fits the gamut. */
    public int toArgb() {
        double low = 0.0;
        double high = chroma;
        double[] rgb = toLinearRgb(chroma);
        if (!inGamut(rgb)) {
            for (int i = 0; i < 20; i++) {
                double mid = (low + high) / 2;
                if (inGamut(toLinearRgb(mid))) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            rgb = toLinearRgb(low);
        }
        return Color.rgb(toChannel(rgb[0]), toChannel(rgb[1]), toChannel(rgb[2]));
    }

    private double[] toLinearRgb(double c) {
        double radians = Math.toRadians(hue);
        double labA = c * Math.cos(radians);
        double labB = c * Math.sin(radians);
        double l = cube(lightness + 0.3963377774 * labA + 0.2158037573 * labB);
        double m = cube(lightness - 0.1055613458 * labA - 0.0638541728 * labB);
        double s = cube(lightness - 0.0894841775 * labA - 1.2914855480 * labB);
        return new double[]{
                4.0767416621 * l - 3.3077115913 * m + 0.2309699292 * s,
                -1.2684380046 * l + 2.6097574011 * m - 0.3413193965 * s,
                -0.0041960863 * l - 0.7034186147 * m + 1.7076147010 * s,
        };
    }

    private static boolean inGamut(double[] rgb) {
        for (double v : rgb) {
            if (v < -1e-4 || v > 1.0001) {
                return false;
            }
        }
        return true;
    }

    private static double cube(double v) {
        return v * v * v;
    }

    private static double toLinear(double v) {
        return v <= 0.04045 ? v / 12.92 : Math.pow((v + 0.055) / 1.055, 2.4);
    }

    private static int toChannel(double linear) {
        double v = Math.max(0.0, Math.min(1.0, linear));
        double encoded = v <= 0.0031308 ? v * 12.92 : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        return (int) Math.round(encoded * 255.0);
    }
}
