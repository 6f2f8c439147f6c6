package app.core;

/**
 * An option the user is asked to turn notifications on for; a {@link ChannelDefinition} is one,
 * handed to the reminder's action, which shows its "please enable notifications" dialog.
 */
public interface NotificationOption {
}
