package dralalio.launcher.util.exception;

/**
 * A server response that could not be read or decoded.
 */
public final class ParseServerResponseException extends Exception {

    public ParseServerResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The form with the message left at its default (none): {@code defaults} is the caller's
     * default-argument mask, and only the cause is given.
     */
    public ParseServerResponseException(int defaults, Throwable cause) {
        super(null, cause);
    }
}
