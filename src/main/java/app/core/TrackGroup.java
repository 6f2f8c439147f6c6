package app.core;

import androidx.media3.common.Format;

/**
 * A group of tracks that carry the same content in different formats (for example one video at
 * several bitrates); a track selection picks from them by position.
 */
public final class TrackGroup {
    public final int length;
    public final Format[] formats;

    public TrackGroup(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
