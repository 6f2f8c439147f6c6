package app.core;

/**
 * A neighbour a LinkedNode points to as its next or previous entry.
 */
public interface NodeValue {
}
