package app.core;

/** A Notification row with the NotificationChannel row its channel_internal_id names. */
public final class NotificationWithChannel {
    public final NotificationEntity notification;
    public final ChannelEntity channel;

    public NotificationWithChannel(NotificationEntity notification, ChannelEntity channel) {
        this.notification = notification;
        this.channel = channel;
    }
}
