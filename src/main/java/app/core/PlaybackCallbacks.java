package app.core;

/** Callbacks on playback events; NoOpCallbacks is the one that does nothing. */
public interface PlaybackCallbacks {
}
