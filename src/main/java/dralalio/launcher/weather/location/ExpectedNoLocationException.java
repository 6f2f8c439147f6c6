package dralalio.launcher.weather.location;

/**
 * A location miss that is to be expected: no location is set, or the device knows none (its cause,
 * if any, tells why; a resolvable one can be fixed by the user).
 */
public class ExpectedNoLocationException extends NoLocationException {
    public ExpectedNoLocationException(String message, Throwable cause) {
        super(message, cause);
    }
}
