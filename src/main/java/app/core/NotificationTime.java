package app.core;

import android.text.format.DateUtils;

/** The time a notification is about ({@code Notification.when}), shown relative to now ("5 min. ago"). */
public final class NotificationTime implements TimeSource {
    public final long when;

    public NotificationTime(long when) {
        this.when = when;
    }

    /** Milliseconds since {@link #when}. */
    @Override
    public long elapsedMillis() {
        return System.currentTimeMillis() - when;
    }

    @Override
    public CharSequence format() {
        return DateUtils.getRelativeTimeSpanString(when, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
