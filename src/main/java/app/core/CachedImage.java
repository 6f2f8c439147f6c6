package app.core;

/** A value a memory cache holds. */
public interface CachedImage {
    /** False once the value can no longer be shown (then the cache drops it). */
    boolean isValid();
}
