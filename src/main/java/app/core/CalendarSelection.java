package app.core;

/**
 * A picked mode of the custom font settings (the modes CalendarEntry.setMode takes); two are equal
 * when their modes are.
 */
public final class CalendarSelection implements CalendarOption {
    public final int mode;

    public CalendarSelection(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarSelection && ((CalendarSelection) other).mode == mode;
    }

    @Override
    public int hashCode() {
        return mode;
    }
}
