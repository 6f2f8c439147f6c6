/*
 * Callback contract for player-style events built on Media3 types, covering playback state,
 * play-when-ready, media items, timeline, tracks, cues, metadata, errors, device volume, video
 * size and first-frame rendering. An implementer must supply every method, because none has a
 * default body.
 */
package app.core;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

import java.util.List;

public interface BillingEventListener {
    void onAudioAttributesChanged(TimedSamples timedSamples);

    void onCuesChanged(List list);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onEvents(PlayerEvents playerEvents);

    void onEventsChanged(ComponentFilter componentFilter);

    void onIsPlayingChanged(boolean isPlaying);

    void onLoadingChanged(boolean isLoading);

    void onMediaItemTransition(MediaItem mediaItem);

    void onMetadataChanged(Metadata metadata);

    void onPlaybackStateChanged(int state);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onPlayerError(PlaybackException playbackException);

    void onPlayerErrorChanged(PlaybackException playbackException);

    /**
     * The reason code comes before the new flag, which is the reverse of the Media3 listener's own
     * order, so arguments must not be swapped when forwarding.
     */
    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    /**
     * Takes the reason followed by two separate position snapshots, and forwarding code must keep
     * the two in the same order.
     */
    void onPositionDiscontinuity(int reason, PositionInfo positionInfo, PositionInfo positionInfo2);

    void onRenderedFirstFrame();

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeChanged(boolean shuffleEnabled);

    void onStateChanged(int state);

    void onTimelineChanged(Timeline timeline, int reason);

    void onTracksChanged(Tracks trackGroups);

    void onVideoSizeChanged(int width, int height);
}
