/*
 * Holds one shared content URI that points at an artwork content provider.
 */
package app.core;

import android.net.Uri;

public abstract class ArtworkUris {
    public static final Uri ARTWORK_URI = Uri.parse("content://com.google.android.apps.muzei/artwork");
}
