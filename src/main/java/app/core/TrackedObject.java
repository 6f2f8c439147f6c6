package app.core;

/**
 * An object whose owner keeps only a weak, tagged reference to it (see TaggedWeakReference).
 */
public interface TrackedObject {
}
