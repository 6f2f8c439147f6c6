package app.core;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/** Tells the media card of its session's changes: the playing state and the track shown. */
public final class PlaybackCallbackHelper extends MediaController.Callback {
    public final MediaControlCard card;

    public PlaybackCallbackHelper(MediaControlCard card) {
        this.card = card;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null) {
            card.updatePlaybackState(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        card.description = metadata == null ? null : metadata.getDescription();
        // A new track's art is loaded again.
        card.artwork = null;
        card.updateOverlay(false);
    }
}
