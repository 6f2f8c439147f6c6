package app.core;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Holds an {@link AudioTrack} together with a reusable {@link AudioTimestamp} and related position state.
 */
public final class AudioPosition {
  public final AudioTrack audioTrack;
  public final AudioTimestamp timestamp;
  public long lastTimestampNs;
  public long lastPositionFrames;

  public AudioPosition(AudioTrack audioTrack) { 
    this.audioTrack = audioTrack;
    this.timestamp = new AudioTimestamp();
  }

  public long pauseTimeUs;
  public boolean timestampValid;
  public long sampleRateFrames;
}
