package app.core;

/** The result code the settings' home rows dispatch when they hand the tap on (ClickHandler2). */
public final class ErrorCodes {
    public static final int code = 1;

    private ErrorCodes() {
    }
}
