package app.core;

import androidx.work.Logger;

/**
 * Log tags of the work runtime: each call gives the prefixed tag WorkManager logs under
 * ({@link Logger#tagWithPrefix}).
 */
public class Log2 {

    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static String setTag(String tag) {
        return Logger.tagWithPrefix(tag);
    }

    public static String logMessage(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
