package dralalio.launcher.util.exception;

/** An activity could not be started: none resolves the intent, or starting it was refused. */
public final class ActivityLaunchFailedException extends Exception {
    public ActivityLaunchFailedException(Throwable cause) {
        super(cause);
    }
}
