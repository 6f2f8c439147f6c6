package app.core;

/** A message a dialog shows beside its icon (case 6 of {@link ViewActionHandler}). */
public final class MessageItem {
    public final CharSequence text;

    public MessageItem(CharSequence text) {
        this.text = text;
    }
}
