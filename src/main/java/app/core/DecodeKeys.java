package app.core;

import android.graphics.Bitmap;

/** The keys of the bitmap decode options, with their defaults. */
public final class DecodeKeys {
    /** The ColorSpace to decode into; null keeps the image's own. */
    public static final DecodeKey COLOR_SPACE = new DecodeKey(null);
    public static final DecodeKey PREMULTIPLIED_ALPHA = new DecodeKey(Boolean.TRUE);
    public static final DecodeKey BITMAP_CONFIG = new DecodeKey(Bitmap.Config.ARGB_8888);
    /** Whether an opaque JPEG may be decoded as RGB_565 to halve its memory. */
    public static final DecodeKey ALLOW_RGB_565 = new DecodeKey(Boolean.FALSE);

    private DecodeKeys() {
    }
}
