package app.core;

/**
 * Wraps the object a time range or field provider reads its value from.
 */
public final class TimeRangeSource {
    public final Object value;

    public TimeRangeSource(Object value) {
        this.value = value;
    }
}
