/*
 * Wraps MediaDescription.getMediaUri, a call added in API 23, as a static helper.
 */
package app.core;

import android.media.MediaDescription;
import android.net.Uri;

/** MediaDescription calls of API 23. */
public final class MediaDescriptionApi {
    private MediaDescriptionApi() {
    }

    public static Uri getMediaUri(MediaDescription description) {
        return description.getMediaUri();
    }
}
