package app.core;

/**
 * The plain texts of a notification tile: title and text from the notification, the app's name
 * to fall back on, and the time shown after the header. {@link #lastTime} and {@link #timeSuffix}
 * cache the last formatted time.
 */
public final class ContentState {
    public final CharSequence title;
    public final String fallbackTitle;
    /** Never null; empty when the notification has no text. */
    public final CharSequence text;
    /** Null when the notification does not show its time. */
    public final TimeSource timeSource;
    public CharSequence lastTime;
    public String timeSuffix;

    public ContentState(CharSequence title, String fallbackTitle, CharSequence text, TimeSource timeSource) {
        this.title = title;
        this.fallbackTitle = fallbackTitle;
        this.text = text != null ? text : "";
        this.timeSource = timeSource;
    }

    @Override
    public String toString() {
        return "ContentState(title=" + title + ", fallbackTitle=" + fallbackTitle + ", text=" + text + ")";
    }
}
