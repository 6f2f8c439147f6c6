package dralalio.launcher.util.exception;

/**
 * The server could not be reached at all (no connection, time-out); callers retry only this kind.
 */
public class ServerUnreachableException extends ServerConnectionException {

    public ServerUnreachableException(String message, Throwable cause) {
        super(message, cause);
    }
}
