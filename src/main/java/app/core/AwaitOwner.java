package app.core;

/** Holds something whose completion others wait for. */
public interface AwaitOwner {
    Object getAwaitable();
}
