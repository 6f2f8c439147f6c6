package app.core;

/**
 * A notification the app could not post because its channel is off: the text (a string resource)
 * that says what it would have shown, and the id of its channel.
 */
public class Pending {
    public final int message;
    public final String channelId;

    public Pending(int message, String channelId) {
        this.message = message;
        this.channelId = channelId;
    }
}
