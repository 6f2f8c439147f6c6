package app.core;

/**
 * Supplies a message text on request.
 */
public interface MessageProvider2 {
    String getMessage();
}
