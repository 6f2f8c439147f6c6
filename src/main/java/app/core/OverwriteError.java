/*
 * Carries the value that a write tried to replace and formats it into the error message.
 */
package app.core;

public final class OverwriteError implements MessageProvider2 {
    public final Object value;

    public OverwriteError(final Object value) {
        this.value = value;
    }

    @Override
    public String getMessage() {
        return "attempted to overwrite the existing value '" + this.value + "'";
    }
}
