/*
 * Unchecked exception that stores its message and cause in its own fields and returns them through
 * the overridden getters; a bit mask passed at construction decides whether the fixed message and
 * the given cause are kept.
 */
package dralalio.launcher.shortcut;

public final class NougatShortcutOpException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public NougatShortcutOpException() {
        // Mask 3 sets both bits, so this form ends up with a null message and a null cause.
        this(3, null);
    }

    // Bit 1 of mask leaves the message null, bit 2 leaves the cause null.
    public NougatShortcutOpException(int mask, Exception cause) {
        String actualMessage = (mask & 1) != 0 ? null : "User is null";
        Exception actualCause = (mask & 2) != 0 ? null : cause;
        this.message = actualMessage;
        this.cause = actualCause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
