package app.core;

/**
 * The session limits of the crash-report settings ("session" in the settings JSON): how many custom
 * exception events one session keeps, and how many complete sessions are kept.
 */
public final class LruCache2 {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessions;

    public LruCache2(int maxCustomExceptionEvents, int maxCompleteSessions) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessions = maxCompleteSessions;
    }
}
