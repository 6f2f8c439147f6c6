/*
 * Builds a prefixed log tag once, on class load, and discards it; TAG stays 0.
 */
package app.core;

public abstract class WorkForegroundTags {
    public static final int TAG;

    static {
        TAG = 0;
        Log2.tagWithPrefix("WorkForegroundRunnable");
    }
}
