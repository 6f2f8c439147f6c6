package app.core;

import androidx.media3.common.util.Util;

/** Keys of the fields of a bundled object (media3's Util.intToStringMaxRadix). */
public final class FieldKeys {
    private FieldKeys() {
    }

    public static String of(int field) {
        return Util.intToStringMaxRadix(field);
    }
}
