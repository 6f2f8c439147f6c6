package app.core;

/**
 * Holds no state; only its type is used.
 */
public final class EmptyHolder {
}
