package app.core;

/** One message of a MessagingStyle notification; a null sender is the device's user. */
public final class MessageEntry {
    public final CharSequence text;
    public final long time;
    public final SenderInfo sender;

    public MessageEntry(CharSequence text, long time, SenderInfo sender) {
        this.text = text;
        this.time = time;
        this.sender = sender;
    }
}
