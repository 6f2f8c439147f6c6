package app.core;

import android.graphics.ColorSpace;

/** Color space helpers for the bitmap decoder. */
public final class ColorSpaces {
    private ColorSpaces() {
    }

    /** The option value as a ColorSpace, or null when it is none. */
    public static ColorSpace asColorSpace(Object value) {
        return OperatorUtils.toColorSpace(value);
    }
}
