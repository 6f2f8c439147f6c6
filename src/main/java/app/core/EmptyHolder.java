package app.core;

/**
 * Holds no state; only its type is used.
 * Class with no members and no behaviour.
 */
public final class EmptyHolder {
}
