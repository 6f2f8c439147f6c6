package dralalio.launcher.weather.location;

/** The device's location could not be had. */
public class NoLocationException extends Exception {
    public NoLocationException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The form with defaults: bit 1 of defaults leaves the message unset. */
    public NoLocationException(String message, Throwable cause, int defaults) {
        this((defaults & 1) != 0 ? null : message, cause);
    }
}
