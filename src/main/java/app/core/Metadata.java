package app.core;

import java.io.IOException;

/** What the bitmap decoder gets for one image: where its bytes come from, and how to decode it. */
public final class Metadata {
    /** Opens the encoded bytes of an image. */
    public interface Asset {
        ByteSource openSource() throws IOException;
    }

    /** When EXIF orientation is read: mode 0 only for JPEG, WebP and HEIF, any other mode always. */
    public static final class ExifPolicy {
        public final int mode;

        public ExifPolicy(int mode) {
            this.mode = mode;
        }
    }

    public final Asset asset;
    public final ExifPolicy exifPolicy;
    public final DecodeOptions options;

    public Metadata(Asset asset, ExifPolicy exifPolicy, DecodeOptions options) {
        this.asset = asset;
        this.exifPolicy = exifPolicy;
        this.options = options;
    }
}
