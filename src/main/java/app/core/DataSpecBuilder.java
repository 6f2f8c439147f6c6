/*
 * Collects request settings in public fields and copies them into a new LoadListener when build()
 * is called.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

public final class DataSpecBuilder {
    public Uri uri;
    public byte[] httpBody;
    public int httpMethod;
    public Map httpRequestHeaders;
    public long length;
    public long position;
    public String key;
    public int flags;
    public long absolutePosition;

    public final LoadListener build() {
        BitmapCache.onProgress("The uri must be set.", uri);
        // The constructor's argument order differs from the field order: absolutePosition comes
        // second and position follows the headers.
        return new LoadListener(uri, this.absolutePosition, this.httpMethod, this.httpBody, this.httpRequestHeaders, this.position, this.length, this.key, this.flags);
    }
}
