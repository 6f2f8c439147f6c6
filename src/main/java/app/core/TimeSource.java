package app.core;

import android.text.format.DateUtils;

/** A clock, and the text of the time it stands for. */
public interface TimeSource {

    /** Milliseconds on this clock. */
    long elapsedMillis();

    /** The time as text to show; by default {@link #elapsedMillis} as an elapsed time ("1:02:03"). */
    default CharSequence format() {
        return DateUtils.formatElapsedTime(elapsedMillis() / 1000);
    }
}
