package app.core;

/**
 * Something that lasts for a time and hears of a deadline.
 */
public interface Timed {
    long getDuration();

    void onTime(long deadline);
}
