package dralalio.launcher.util.exception;

/**
 * A request to the project's server failed: it could not be reached, or it answered with an error.
 */
public class ServerConnectionException extends Exception {

    public ServerConnectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
