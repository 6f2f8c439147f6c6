/*
 * Static wrappers over android.os.Trace async sections; a begin and an end call pair up when they
 * pass the same section name and cookie.
 */
package app.core;

import android.os.Trace;

public abstract class TraceSections {
    public static void beginAsync(String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void endAsync(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
