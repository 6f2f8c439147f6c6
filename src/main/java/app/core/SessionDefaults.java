package app.core;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** What the media card shows of a media session: its title and whether it plays. */
public final class SessionDefaults {
    /** No session. */
    public static final SessionDefaults EMPTY = new SessionDefaults(null, false);

    public final CharSequence title;
    public final boolean playing;

    public SessionDefaults(CharSequence title, boolean playing) {
        this.title = title;
        this.playing = playing;
    }

    /** The session's title from its metadata and its playback state. */
    public static SessionDefaults of(MediaController controller) {
        MediaMetadata metadata = controller.getMetadata();
        PlaybackState state = controller.getPlaybackState();
        return new SessionDefaults(metadata != null ? metadata.getText(MediaMetadata.METADATA_KEY_TITLE) : null,
                state != null && state.getState() == PlaybackState.STATE_PLAYING);
    }
}
