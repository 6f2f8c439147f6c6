package dralalio.launcher.util;

/**
 * Thrown when a switch meets a value it has no case for; the message is that value.
 */
public final class SwitchCaseException extends IllegalStateException {

    public SwitchCaseException(Object value) {
        super(String.valueOf(value));
    }
}
