package app.core;

/** Where a setting's current value is read from (see {@link ThreadSafeLazy}). */
public interface FlagValueSource {
    /** The current value; throws IllegalStateException where it can't be read now. */
    Object read();
}
