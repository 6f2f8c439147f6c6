/*
 * Static wrappers that each make one Android framework call on the object passed as the first
 * argument. An audio track is built in steps: newAudioTrackBuilder, then the with* builder
 * setters, then buildAudioTrack. Playback parameters come from newPlaybackParams or
 * getPlaybackParams, are adjusted with withPitch and withFallbackMode, and take effect through
 * applyPlaybackParams. The other methods cover a drawable's second layer, StrictMode detection
 * switches, and notification icons and car extenders.
 */
package app.core;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.os.Parcelable;
import android.os.StrictMode;
import android.view.Gravity;

import java.nio.ByteBuffer;

public abstract class AndroidApiHelper {
    // ==================== Returns Void ====================

    public static void setLayerGravityCenter(LayerDrawable layerDrawable) {
        // Index 1 is the second layer, the same layer that setSecondLayerSize resizes.
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setSecondLayerSize(LayerDrawable layerDrawable, int width, int height) {
        // Width and height are in pixels and apply only to the layer at index 1.
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder threadPolicyBuilder) {
        // This only turns detection on in the builder; nothing changes until the built policy is
        // installed through StrictMode.
        threadPolicyBuilder.detectResourceMismatches();
    }

    public static void enableCleartextNetworkDetection(StrictMode.VmPolicy.Builder vmPolicyBuilder) {
        vmPolicyBuilder.detectCleartextNetwork();
    }

    public static void applyPlaybackParams(AudioTrack audioTrack, PlaybackParams playbackParams) {
        // The with* setters only change the PlaybackParams object, so their values reach the track
        // through this call alone.
        audioTrack.setPlaybackParams(playbackParams);
    }

    public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
        audioTrack.setPreferredDevice(audioDeviceInfo);
    }

    // ==================== Returns Object ====================

    public static Object getSystemService(ResourceText context, Class<?> cls) {
        // The service is looked up by its class, and the caller must cast the result.
        return context.getSystemService(cls);
    }

    // ==================== Returns Primitive Type ====================

    public static int writeBuffer(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes, long timestamp) {
        // The return may be fewer bytes than sizeInBytes, or a negative error code.
        return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }

    public static float getPlaybackSpeed(PlaybackParams playbackParams) {
        return playbackParams.getSpeed();
    }

    // ==================== Returns Reference Type ====================

    public static AudioTrack buildAudioTrack(AudioTrack.Builder audioTrackBuilder) {
        return audioTrackBuilder.build();
    }

    public static AudioTrack.Builder newAudioTrackBuilder() {
        // Builder setters return the same builder, so the with* calls can be nested before
        // buildAudioTrack.
        return new AudioTrack.Builder();
    }

    public static AudioTrack.Builder withSessionId(AudioTrack.Builder audioTrackBuilder, int sessionId) {
        return audioTrackBuilder.setSessionId(sessionId);
    }

    public static AudioTrack.Builder withBufferSizeInBytes(AudioTrack.Builder audioTrackBuilder, int bufferSizeInBytes) {
        return audioTrackBuilder.setBufferSizeInBytes(bufferSizeInBytes);
    }

    public static AudioTrack.Builder withStreamTransferMode(AudioTrack.Builder audioTrackBuilder) {
        // Data is fed by repeated writes instead of one static buffer.
        return audioTrackBuilder.setTransferMode(AudioTrack.MODE_STREAM);
    }

    public static Icon getLargeIcon(Notification notification) {
        return notification.getLargeIcon();
    }

    public static Icon asIcon(Parcelable parcelable) {
        // Throws ClassCastException when the Parcelable is not an Icon.
        return (Icon) parcelable;
    }

    public static Notification.CarExtender createCarExtender(Notification notification) {
        return new Notification.CarExtender(notification);
    }

    public static PlaybackParams getPlaybackParams(AudioTrack audioTrack) {
        // The returned params can be changed with withPitch and passed back through
        // applyPlaybackParams.
        return audioTrack.getPlaybackParams();
    }

    public static PlaybackParams withPitch(PlaybackParams playbackParams, float pitch) {
        // Returns the same object, so the call can be chained into withFallbackMode.
        return playbackParams.setPitch(pitch);
    }

    public static PlaybackParams newPlaybackParams() {
        return new PlaybackParams();
    }

    public static PlaybackParams withFallbackMode(PlaybackParams playbackParams) {
        // Unsupported speed or pitch makes setPlaybackParams throw rather than mute or fall back.
        return playbackParams.setAudioFallbackMode(PlaybackParams.AUDIO_FALLBACK_MODE_FAIL);
    }

    /** Same as {@link #createCarExtender}. */
    public static Notification.CarExtender getCarExtender(Notification notification) {
        return new Notification.CarExtender(notification);
    }
}
