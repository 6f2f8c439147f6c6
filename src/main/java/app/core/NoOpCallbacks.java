/*
 * Implements PlaybackCallbacks and declares no members of its own.
 */
package app.core;

public final class NoOpCallbacks implements PlaybackCallbacks {}
