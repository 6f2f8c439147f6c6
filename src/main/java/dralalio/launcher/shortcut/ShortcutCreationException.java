/*
 * Unchecked exception that keeps its message and cause in its own fields and returns them through
 * the overridden getters; the mask constructor filters its arguments before delegating to the
 * two-argument one.
 */
package dralalio.launcher.shortcut;

public class ShortcutCreationException extends RuntimeException {
    public final String message;
    public final Throwable cause;

    public ShortcutCreationException() {
        // Mask 3 drops both arguments, so this form has a null message and cause; the casts select
        // the mask overload.
        this((String)null, (RuntimeException)null, 3);
    }

    public ShortcutCreationException(String message) {
        this(message, (Throwable) null);
    }

    public ShortcutCreationException(String message, Throwable cause) {
        // The bare super() leaves Throwable's own message unset, so only the overridden getters
        // expose these fields.
        super();
        this.message = message;
        this.cause = cause;
    }

    // Bit 1 of mask drops the message, bit 2 drops the cause.
    public ShortcutCreationException(String message, RuntimeException cause, int mask) {
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
