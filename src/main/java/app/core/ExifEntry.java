package app.core;

import java.nio.ByteOrder;

/** One EXIF attribute as ExifReader found it, in its text form. */
public final class ExifEntry {
    public final String tag;
    public final String value;

    public ExifEntry(String tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    /**
     * The value as a whole number; throws NumberFormatException when it is not one. The platform
     * reader hands values over already decoded, so the byte order does not change the result.
     */
    public final int intValue(ByteOrder byteOrder) {
        return Integer.parseInt(this.value.trim());
    }
}
