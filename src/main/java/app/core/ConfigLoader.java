package app.core;

import android.content.ContentResolver;
import android.net.Uri;

/** Where a config is read from: a content provider queried for key/value rows. */
public final class ConfigLoader {
    /** The columns read from each row: the key first, then its value. */
    public static final String[] projection = {"key", "value"};

    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
