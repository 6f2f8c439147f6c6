/*
 * Resolves one named setting, falling back to a default value. A non-null override wins outright,
 * and with no FlagConfig instance the default is used. On the main thread only the cached value is
 * read. Off the main thread, each call refreshes the cached value of every flag in
 * FlagRegistry.all from its source, then reads this flag's own source again directly.
 */
package app.core;

import java.util.List;

public final class ThreadSafeLazy {
    public final FlagValueSource source;
    public final Object defaultValue;
    public final String name;
    /**
     * Within this class it is written only under the static CACHE_LOCK during a refresh; it is
     * volatile so main-thread reads see the latest write.
     */
    public volatile Object cachedValue = null;
    public final Object lock = new Object();
    public static final Object CACHE_LOCK = new Object();

    public ThreadSafeLazy(String name, Object defaultValue, FlagValueSource source) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    /** The setting's current value, with no override. */
    public final Object value() {
        return resolve(null);
    }

    public final Object resolve(Object override) {
        // The block is empty; it only acquires and releases the lock.
        synchronized (this.lock) {
        }
        if (override != null) {
            return override;
        }
        if (FlagConfig.instance == null) {
            return this.defaultValue;
        }
        synchronized (CACHE_LOCK) {
            // On the main thread only the cached value is used.
            if (ThreadChecks.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        // A SecurityException ends the refresh loop early, leaving the remaining flags with their
        // earlier cached values.
        try {
            for (ThreadSafeLazy flag : (List<ThreadSafeLazy>) FlagRegistry.all) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                // A source that throws IllegalStateException, or a flag with no source, gets null
                // cached, so that flag reports its default on the main thread until the next
                // refresh.
                try {
                    FlagValueSource flagSource = flag.source;
                    if (flagSource != null) {
                        value = flagSource.read();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (CACHE_LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        FlagValueSource source = this.source;
        if (source == null) {
            return this.defaultValue;
        }
        // Either exception kind falls back to the default instead of propagating.
        try {
            return source.read();
        } catch (SecurityException ignored) {
            return this.defaultValue;
        } catch (IllegalStateException ignored) {
            return this.defaultValue;
        }
    }
}
