/*
 * Holds shared work constants; loading the class logs one message from its static initializer.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class WorkConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        Log2.logMessage("UnfinishedWorkListener");
    }

    public static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
}
