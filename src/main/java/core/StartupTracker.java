package core;

import android.os.Process;
import android.os.SystemClock;

import java.util.LinkedHashMap;

/**
 * Records when each step of the launcher's start happened, in milliseconds since the process
 * started, and writes each one to the launcher's log.
 */
public final class StartupTracker {

    /** SystemClock.elapsedRealtime at which the process started. */
    public final long processStart = Process.getStartElapsedRealtime();
    /** Each step with its time since the process started, in the order they happened. */
    public final LinkedHashMap<String, Long> marks = new LinkedHashMap<>();

    public StartupTracker() {
        mark("StartupTracker");
    }

    /** Records step at the current time; a step recorded again keeps its first time. */
    public synchronized long mark(String step) {
        long elapsed = SystemClock.elapsedRealtime() - processStart;
        if (!marks.containsKey(step)) {
            marks.put(step, elapsed);
            Logging.logger.log("startup: " + step + " after " + elapsed + " ms");
        }
        return elapsed;
    }
}
