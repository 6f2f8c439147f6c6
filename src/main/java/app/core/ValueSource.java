package app.core;

/** A source of one value. */
public interface ValueSource {
    Object get();
}
