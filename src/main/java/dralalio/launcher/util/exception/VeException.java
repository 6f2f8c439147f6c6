package dralalio.launcher.util.exception;

/**
 * A launcher job failed; code tells which step (5: removing the launcher's data file was refused).
 */
public class VeException extends Exception {
    public final int code;

    public VeException(int code, Throwable cause) {
        super("Launcher job failed with code " + code, cause);
        this.code = code;
    }
}
