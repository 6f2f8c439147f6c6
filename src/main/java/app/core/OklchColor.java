/*
 * Immutable colour in lightness, chroma and hue form that converts to a packed ARGB int and tests
 * whether it fits sRGB. toArgb validates all three components, then converts trial chroma values
 * to linear RGB through two fixed matrices with a cube step between them. It keeps lightness and
 * hue and narrows chroma by bisection until a fitting value lies within 1e-4 of the current upper
 * bound. fitsSrgbChroma runs the same conversion once without validation, and the coerce methods
 * build adjusted copies through copy$default, returning the same instance when nothing changes.
 */
package app.core;

public final class OklchColor {
    public final double lightness;
    public final double chroma;
    public final double hue;

    public OklchColor(double lightness, double chroma, double hue) {
        this.lightness = lightness;
        this.chroma = chroma;
        this.hue = hue;
    }

    // Bit 1, 2 and 4 of mask keep this color's lightness, chroma and hue respectively.
    public static OklchColor copy$default(OklchColor color, double lightness, double chroma, double hue, int mask) {
        double newLightness = (mask & 1) != 0 ? color.lightness : lightness;
        double newChroma = (mask & 2) != 0 ? color.chroma : chroma;
        double newHue = (mask & 4) != 0 ? color.hue : hue;
        return new OklchColor(newLightness, newChroma, newHue);
    }

    public final boolean isLowChroma() {
        double lightness = this.lightness;
        double chroma = this.chroma;
        // Dark colours get a looser threshold: at lightness 0.1 a chroma of 0.03 counts as low
        // (below 0.04), while at lightness 0.5 the same chroma does not (not below 0.028).
        if (lightness < 0.15d) {
            return chroma < 0.04d;
        }
        return chroma < 0.028d;
    }

    public final int toArgb() {
        double lightness = this.lightness;
        // Out-of-range components throw IllegalArgumentException naming the component, checked in
        // the order lightness (0 to 1), chroma (0 to 0.37), hue (0 to 360), with all bounds
        // inclusive.
        if (0.0d <= lightness && lightness <= 1.0d) {
            double chroma = this.chroma;
            if (0.0d <= chroma && chroma <= 0.37d) {
                double hue = this.hue;
                if (0.0d <= hue && hue <= 360.0d) {
                    // Binary search on chroma for the strongest color that still fits into sRGB.
                    OklchColor oklchColor = this;
                    // low is the largest chroma known to fit and high the current upper bound; the
                    // first pass tests the original chroma, and if that already fits, high minus
                    // it is 0, so the colour is returned unchanged.
                    double low = 0.0d;
                    double high = chroma;
                    while (true) {
                        double radians = Math.toRadians(oklchColor.hue);
                        double cos = Math.cos(radians);
                        double currentChroma = oklchColor.chroma;
                        double a = cos * currentChroma;
                        double b = Math.sin(radians) * currentChroma;
                        double l = oklchColor.lightness;
                        double lRoot = (l + (0.3963377774d * a)) + (0.2158037573d * b);
                        double mPartial = l - (0.1055613458d * a);
                        double sPartial = l - (a * 0.0894841775d);
                        double mRoot = mPartial - (b * 0.0638541728d);
                        double sRoot = sPartial - (b * 1.291485548d);
                        double lCube = lRoot * lRoot * lRoot;
                        double mCube = mRoot * mRoot * mRoot;
                        double sCube = sRoot * sRoot * sRoot;
                        double red = ((-3.3077115913d) * mCube) + (4.0767416621d * lCube) + (0.2309699292d * sCube);
                        double green = ((-1.2684380046d) * lCube) + (2.6097574011d * mCube) + ((-0.3413193965d) * sCube);
                        double blue = ((-0.0041960863d) * lCube) + ((-0.7034186147d) * mCube) + (1.707614701d * sCube);
                        Integer num = null;
                        LinearSrgbColor linear;
                        // A channel outside 0 to 1 leaves num null, which marks this trial chroma
                        // as not fitting.
                        if (red >= 0.0d && red <= 1.0d && green >= 0.0d && green <= 1.0d && blue >= 0.0d && blue <= 1.0d) {
                            linear = new LinearSrgbColor(red, green, blue);
                        } else {
                            linear = null;
                        }
                        if (linear != null) {
                            LinearSrgbCompanion linearSrgbCompanion = LinearSrgbColor.Companion;
                            double gammaEncode = LinearSrgbCompanion.gammaEncode(linearSrgbCompanion, linear.r);
                            double gammaEncode2 = LinearSrgbCompanion.gammaEncode(linearSrgbCompanion, linear.g);
                            double gammaEncode3 = LinearSrgbCompanion.gammaEncode(linearSrgbCompanion, linear.b);
                            // Packs opaque alpha above red, green and blue bytes in AARRGGBB
                            // order; each channel is gamma-encoded, scaled by 255, rounded and
                            // passed to clampChannel with bounds 0 and 255.
                            int clampChannel = (255 << 24) | (Analytics3.clampChannel(BitmapCache.roundToInt(gammaEncode * 255.0d), 0, 255) << 16) | (Analytics3.clampChannel(BitmapCache.roundToInt(gammaEncode2 * 255.0d), 0, 255) << 8) | Analytics3.clampChannel(BitmapCache.roundToInt(gammaEncode3 * 255.0d), 0, 255);
                            num = clampChannel;
                        }
                        if (num != null) {
                            // Stops once the fitting chroma is within 1e-4 of high; otherwise this
                            // chroma becomes the new low, and currentChroma is set to high so the
                            // next midpoint and the next high are taken from it.
                            if (high - currentChroma < 1.0E-4d) {
                                return num.intValue();
                            }
                            low = currentChroma;
                            currentChroma = high;
                        }
                        // Mask 5 keeps this colour's lightness and hue and takes only the new
                        // chroma. Example with chroma 0.3 out of gamut: the next trial is 0.15
                        // with high 0.3; if 0.15 fits, the next trial is 0.225 with high still
                        // 0.3.
                        oklchColor = copy$default(this, 0.0d, (currentChroma + low) / 2, 0.0d, 5);
                        high = currentChroma;
                    }
                } else {
                    throw new IllegalArgumentException(("hue " + hue + " not in range").toString());
                }
            } else {
                throw new IllegalArgumentException(("chroma " + chroma + " not in range").toString());
            }
        } else {
            throw new IllegalArgumentException(("lightness " + lightness + " not in range").toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OklchColor)) {
            return false;
        }
        OklchColor color = (OklchColor) other;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals consistent with hashCode's use of doubleToLongBits.
        if (Double.compare(this.lightness, color.lightness) != 0) {
            return false;
        }
        if (Double.compare(this.chroma, color.chroma) != 0) {
            return false;
        }
        return Double.compare(this.hue, color.hue) == 0;
    }

    @Override
    public final int hashCode() {
        long lightnessBits = Double.doubleToLongBits(this.lightness);
        long chromaBits = Double.doubleToLongBits(this.chroma);
        long hueBits = Double.doubleToLongBits(this.hue);
        // Folds each 64-bit pattern to 32 bits by xoring its two halves, then combines the three
        // results with multiplier 31 in field order.
        return ((int) (lightnessBits ^ lightnessBits >>> 32) * 31
                + (int) (chromaBits ^ chromaBits >>> 32)) * 31
                + (int) (hueBits ^ hueBits >>> 32);
    }

    public final OklchColor coerceLightness(DoubleRange range) {
        double lightness = this.lightness;
        double coerced = ((Number) Analytics3.coerceIn(lightness, range)).doubleValue();
        // Returns the same instance when lightness is already in range; otherwise mask 6 keeps
        // chroma and hue and replaces only lightness.
        if (coerced == lightness) {
            return this;
        }
        return copy$default(this, coerced, 0.0d, 0.0d, 6);
    }

    @Override
    public final String toString() {
        // Example: lightness 0.5, chroma 0.1234 and hue 200.4 give "Oklch(l≈50.0%, c≈0.123,
        // h≈200°)"; String.format uses the default locale, so the decimal mark can differ.
        return "Oklch(l≈" + String.format("%.1f", Double.valueOf(this.lightness * 100.0d)) + "%, c≈" + String.format("%.3f", Double.valueOf(this.chroma)) + ", h≈" + BitmapCache.roundToInt(this.hue) + "°)";
    }

    public final OklchColor coerceChroma(double maxChroma) {
        // Chroma is passed to coerceIn with the range 0 to maxChroma; an unchanged value returns
        // this, otherwise mask 5 replaces only the chroma.
        DoubleRange range = new DoubleRange(0.0d, maxChroma);
        double chroma = this.chroma;
        double coerced = ((Number) Analytics3.coerceIn(chroma, range)).doubleValue();
        if (coerced == chroma) {
            return this;
        }
        return copy$default(this, 0.0d, coerced, 0.0d, 5);
    }

    /** Whether this colour, as it is, lies inside sRGB (each linear channel between 0 and 1). */
    public final boolean fitsSrgbChroma() {
        // Uses the same conversion and constants as one pass of toArgb's loop, so the two agree on
        // what fits; unlike toArgb it checks no input ranges and throws nothing.
        double radians = Math.toRadians(hue);
        double a = Math.cos(radians) * chroma;
        double b = Math.sin(radians) * chroma;
        double lRoot = lightness + 0.3963377774d * a + 0.2158037573d * b;
        double mRoot = lightness - 0.1055613458d * a - 0.0638541728d * b;
        double sRoot = lightness - 0.0894841775d * a - 1.291485548d * b;
        double l = lRoot * lRoot * lRoot;
        double m = mRoot * mRoot * mRoot;
        double s = sRoot * sRoot * sRoot;
        double[] channels = {
            4.0767416621d * l - 3.3077115913d * m + 0.2309699292d * s,
            -1.2684380046d * l + 2.6097574011d * m - 0.3413193965d * s,
            -0.0041960863d * l - 0.7034186147d * m + 1.707614701d * s
        };
        for (double channel : channels) {
            if (channel < 0.0d || channel > 1.0d) {
                return false;
            }
        }
        return true;
    }

    public static final OklchCompanion Companion = new OklchCompanion();
}
