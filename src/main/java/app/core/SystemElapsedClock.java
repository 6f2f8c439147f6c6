package app.core;

import android.os.SystemClock;

/** The system's elapsed-time clock ({@link SystemClock#elapsedRealtime()}). */
public final class SystemElapsedClock implements ElapsedClock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
