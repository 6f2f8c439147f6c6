package app.core;

/** A row of the NotificationChannel table: one channel of one app for one user. */
public final class ChannelEntity {
    public final long internalId;
    public final int user;
    public final String packageName;
    public final String channelId;
    public final String parentChannelId;
    public final String channelName;

    public ChannelEntity(long internalId, int user, String packageName, String channelId, String parentChannelId,
            String channelName) {
        this.internalId = internalId;
        this.user = user;
        this.packageName = packageName;
        this.channelId = channelId;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
    }
}
