/*
 * Error value that pairs the summary kept by the TextHolder base with a separate detail string.
 */
package app.core;

public final class DetailedError extends TextHolder {
    public final String detail;

    public DetailedError(String summary, String detail) {
        super(summary);
        this.detail = detail;
    }
}
