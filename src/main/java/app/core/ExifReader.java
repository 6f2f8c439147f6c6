package app.core;

import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/** Reads the EXIF attributes of an image stream with the platform's ExifInterface. */
public final class ExifReader {
    public static final boolean DEBUG = Log.isLoggable("ExifReader", Log.DEBUG);

    /** The order findAttribute's values are handed over in: already decoded, so the platform's. */
    public final ByteOrder byteOrder = ByteOrder.nativeOrder();
    private final ExifInterface exif;

    public ExifReader(InputStream stream) throws IOException {
        this.exif = new ExifInterface(stream);
    }

    /** The attribute with this tag, or null when the image has none. */
    public final ExifEntry findAttribute(String tag) {
        String value = this.exif.getAttribute(tag);
        return value == null ? null : new ExifEntry(tag, value);
    }
}
