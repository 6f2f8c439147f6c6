package app.core;

import android.net.Uri;

import java.util.Map;

/**
 * Where and how a media load reads its data: the uri, the byte range and the HTTP request parts,
 * as {@link DataSpecBuilder} gathers them.
 */
public final class LoadListener {
    public final Uri uri;
    /** Offset of this range's position within the whole resource at the uri. */
    public final long absolutePosition;
    public final int httpMethod;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public LoadListener(Uri uri, long absolutePosition, int httpMethod, byte[] httpBody, Map httpRequestHeaders,
            long position, long length, String key, int flags) {
        this.uri = uri;
        this.absolutePosition = absolutePosition;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
