package dralalio.launcher.util.exception;

/**
 * The failure a FailedResult load state carries.
 */
public class PvException extends Exception {
}
