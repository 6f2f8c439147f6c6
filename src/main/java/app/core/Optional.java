package app.core;

/**
 * A value that may be present or absent; {@link Absent} is the empty one.
 */
public abstract class Optional {
    public abstract boolean isPresent();

    /** The held value; only valid when isPresent is true. */
    public abstract Object get();
}
