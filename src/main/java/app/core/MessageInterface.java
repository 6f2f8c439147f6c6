package app.core;

/**
 * Marks a class as a message.
 */
public interface MessageInterface {
}
