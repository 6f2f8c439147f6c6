/*
 * Bundles the inputs of one audio focus request: stream type, focus listener, handler and audio
 * attributes. On SDK 26 and above it also builds the platform focus request from them. Below 26 it
 * wraps the listener in an AudioFocusHandler together with the handler; from 26 on it keeps the
 * caller's listener and passes the handler to the platform builder instead. Equality and hashing
 * use stream type, listener, handler and attributes, but not the built request.
 */
package app.core;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Objects;

public final class AudioFocusRequest2 {
    
    public final AudioManager.OnAudioFocusChangeListener listener;
    
    public final int streamType;
    
    public final Handler handler;
    
    public final AttributesHolder attributes;
    
    public final Object focusRequest;
    
    public AudioFocusRequest2(int kind, AudioManager.OnAudioFocusChangeListener onFocus, Handler looper, AttributesHolder audio) {
        streamType = kind;
        handler = looper;
        this.attributes = audio;
        if (VersionInfo.sdkInt < 26) {
            listener = new AudioFocusHandler(onFocus, looper);
        } else {
            listener = onFocus;
        }
        if (VersionInfo.sdkInt >= 26) {
            // The builder chain uses the stream type, disables pausing when ducked, takes the
            // attributes from audio.getValue().audioAttributes cast to AudioAttributes, and binds
            // the unwrapped listener to the given handler.
            focusRequest = PlatformCompat2.buildAudioFocusRequest(PlatformCompat2.setOnAudioFocusChangeListener(
                    PlatformCompat2.disablePauseWhenDucked(PlatformCompat2.newAudioFocusRequestBuilder(kind)
                            .setAudioAttributes((AudioAttributes) audio.getValue().audioAttributes)),
                    onFocus, looper));
        } else {
            // Below SDK 26 there is no platform request object, so this field stays null.
            focusRequest = null;
        }
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AudioFocusRequest2)) return false;
        AudioFocusRequest2 it = (AudioFocusRequest2) other;
        if (this.streamType != it.streamType) return false;
        if (!Objects.equals(this.listener, it.listener)) return false;
        if (!Objects.equals(this.handler, it.handler)) return false;
        if (!Objects.equals(this.attributes, it.attributes)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The constant false is mixed in beyond the fields that equals checks; it is the same for
        // every instance, so equal objects still hash alike.
        return Objects.hash(Integer.valueOf(streamType), listener, handler, attributes, Boolean.valueOf(false));
    }
}
