/*
 * Creates the java.util.logging logger for a class on first request. Double-checked locking
 * ensures concurrent first callers share one instance, and later calls skip the lock.
 */
package app.core;

import java.util.logging.Logger;

public final class LazyLogger {
    public final LockHolder lock = new LockHolder();
    /**
     * Volatile makes the unlocked fast-path read see a fully published logger.
     */
    public volatile Logger logger;
    public final String loggerName;

    public LazyLogger(Class<?> clazz) {
        this.loggerName = clazz.getName();
    }

    public final Logger getLogger() {
        Logger result = this.logger;
        if (result != null) {
            return result;
        }
        LockHolder obj = this.lock;
        synchronized (obj) {
            result = this.logger;
            if (result == null) {
                this.logger = Logger.getLogger(this.loggerName);
                return this.logger;
            }
            return result;
        }
    }
}
