package app.core;

import androidx.media3.common.MediaItem;

/** The media item a video's address stands for (media3's MediaItem.fromUri). */
public final class MediaSources {
    private MediaSources() {
    }

    public static MediaItem parse(String uri) {
        return MediaItem.fromUri(uri);
    }
}
