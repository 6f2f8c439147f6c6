/*
 * Immutable value holding the title and body text colors chosen for a background, whether that
 * text is light, the highest contrast ratio found and whether good contrast was ensured. It gives
 * value-based equality, hashing and a readable string.
 */
package app.core;

public final class ContrastResult {
    public final int titleTextColor;
    public final int bodyTextColor;
    public final boolean isTextColorLight;
    public final double maxContrastRatio;
    public final boolean ensuredGoodContrast;

    public ContrastResult(int titleTextColor, int bodyTextColor, boolean isTextColorLight, double maxContrastRatio, boolean ensuredGoodContrast) {
        this.titleTextColor = titleTextColor;
        this.bodyTextColor = bodyTextColor;
        this.isTextColorLight = isTextColorLight;
        this.maxContrastRatio = maxContrastRatio;
        this.ensuredGoodContrast = ensuredGoodContrast;
    }

    /**
     * Compares all five fields. Double.compare makes two NaN ratios equal and treats 0.0 and -0.0
     * as different, which agrees with hashCode's use of the raw double bits.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContrastResult) {
                ContrastResult result = (ContrastResult)other;
                if (this.titleTextColor == result.titleTextColor && this.bodyTextColor == result.bodyTextColor && this.isTextColorLight == result.isTextColorLight) {
                    if (Double.compare(this.maxContrastRatio, result.maxContrastRatio) == 0 && this.ensuredGoodContrast == result.ensuredGoodContrast) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int title = this.titleTextColor;
        int body = this.bodyTextColor;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and the ratio is
        // folded from 64 bits the way Double.hashCode does it, so equal results always hash alike.
        int lightHash = 1237;
        if (this.isTextColorLight) {
            lightHash = 1231;
        }

        long ratioBits = Double.doubleToLongBits(this.maxContrastRatio);
        int hash = (title * 31 + body) * 31 + lightHash;
        int ratioHash = (int)(ratioBits ^ ratioBits >>> 32);
        int contrastHash;
        if (this.ensuredGoodContrast) {
            contrastHash = 1231;
        } else {
            contrastHash = 1237;
        }

        return (hash * 31 + ratioHash) * 31 + contrastHash;
    }

    public String toString() {
        // The label reads Result rather than the class name.
        return "Result(titleTextColor=" + this.titleTextColor + ", bodyTextColor=" + this.bodyTextColor + ", isTextColorLight=" + this.isTextColorLight + ", maxContrastRatio=" + this.maxContrastRatio + ", ensuredGoodContrast=" + this.ensuredGoodContrast + ")";
    }
}
