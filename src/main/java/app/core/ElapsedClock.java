package app.core;

/** A clock of the time since the device booted, which wall-clock changes don't move. */
public interface ElapsedClock {
    long elapsedRealtime();
}
