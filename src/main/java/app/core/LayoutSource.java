package app.core;

import androidx.media3.common.PlaybackException;

/**
 * The player's state as its listeners are told of it (see ActionSink2, which reads it when an
 * event is sent): its error, its track selection (whose value is the selected tracks), whether it
 * is playing or loading, the play-when-ready flag with the reason it last changed, its states and
 * why playback is suppressed.
 */
public final class LayoutSource {
    public final PlaybackException error;
    /** The track selection; its value is the selected tracks (a ComponentFilter). */
    public final ValueHolder filter;
    public final boolean isPlaying;
    /** Whether the player plays as soon as it is ready. */
    public final boolean flag;
    /** The state reported with the play-when-ready flag. */
    public final int value;
    /** Why the play-when-ready flag last changed. */
    public final int reason;
    public final int playbackState;
    private final boolean loading;
    public final int suppressionReason;

    public LayoutSource(PlaybackException error, ValueHolder filter, boolean isPlaying, boolean flag, int value,
                        int reason, int playbackState, boolean loading, int suppressionReason) {
        this.error = error;
        this.filter = filter;
        this.isPlaying = isPlaying;
        this.flag = flag;
        this.value = value;
        this.reason = reason;
        this.playbackState = playbackState;
        this.loading = loading;
        this.suppressionReason = suppressionReason;
    }

    public boolean isLoading() {
        return loading;
    }
}
