package app.core;

/** The current value of an on/off setting. */
public interface BooleanSource {
    boolean get();
}
