/*
 * Gives static one-line wrappers around android.media.metrics builders and managers: two casts
 * from Object, setters that copy one value each onto a PlaybackMetrics or TrackChangeEvent
 * builder, session creation and event building. A caller casts an Object to a builder or manager,
 * applies the needed values, then builds or creates the result. Every call goes straight to the
 * framework object it is given, and the class keeps no state of its own. The android.media.metrics
 * types exist only from API level 31 on.
 */
package app.core;

import android.media.metrics.MediaMetricsManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.Bundle;

import java.util.List;

public abstract class MetricsBuilders {

    /**
     * The cast throws ClassCastException if the object is not a PlaybackMetrics.Builder.
     */
    public static PlaybackMetrics.Builder asPlaybackMetricsBuilder(Object object) {
        return (PlaybackMetrics.Builder) object;
    }

    /**
     * Setters that return void drop the builder that the framework setter returns, so calls on one
     * builder must be made one by one rather than chained.
     */
    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String value) {
        builder.setCodecName(value);
    }

    /**
     * Unlike most setters here, returns the builder so that further calls can be chained.
     */
    public static NetworkEvent.Builder applyTimeSinceCreated(NetworkEvent.Builder builder, long value) {
        return builder.setTimeSinceCreatedMillis(value);
    }

    /**
     * Builds a new immutable event from whatever values were set on the builder so far.
     */
    public static PlaybackErrorEvent buildErrorEvent(PlaybackErrorEvent.Builder builder) {
        return builder.build();
    }

    /**
     * Asks the manager for a playback session, which gives the id that later metrics and events
     * are tied to.
     */
    public static PlaybackSession createSession(MediaMetricsManager manager) {
        return manager.createPlaybackSession();
    }

    /**
     * Throws ClassCastException when given any other type.
     */
    public static MediaMetricsManager asMediaMetricsManager(Object object) {
        return (MediaMetricsManager) object;
    }

    public static void applyDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setContainerMimeType(value);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String value) {
        builder.setSampleMimeType(value);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesPlayed(value);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    /**
     * Always writes the same fixed player name, whatever the caller has set before, and returns
     * the builder for chaining.
     */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    /**
     * Always writes a fixed version string and returns the builder, just as applyPlayerName does.
     */
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.6.1");
    }

    /**
     * The count is a long, so byte totals beyond the int range fit.
     */
    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkBytesRead(value);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long value) {
        builder.setNetworkTransferDurationMillis(value);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int value) {
        builder.setTrackChangeReason(value);
    }

    /**
     * Passes the size bundle and the list of recommended sizes to view2 unchanged.
     */
    public static void updateWidgetSize(View2 view2, Bundle widgetSize, List recommendedSizes) {
        view2.updateAppWidgetSize(widgetSize, recommendedSizes);
    }
}
