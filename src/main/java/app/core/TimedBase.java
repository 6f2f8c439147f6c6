package app.core;

/**
 * Base of the timed states; keeps the int it was built with.
 */
public abstract class TimedBase {
    public final int kind;

    public TimedBase(int kind) {
        this.kind = kind;
    }
}
