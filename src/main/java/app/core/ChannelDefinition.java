package app.core;

import dralalio.launcher.R;

/**
 * A notification channel of the app that {@link NotificationSettingsRepository} reminds about:
 * the reminder type it answers for, the title of its reminder (also the message of the dialog
 * about it, as a {@link Pending}) and the channel's id.
 */
public final class ChannelDefinition extends Pending implements NotificationOption {
    /** The batched notifications' reminder, which the notification listener posts. */
    public static final ChannelDefinition BATCH_REMINDER = new ChannelDefinition(ReminderType.BATCH_REMINDER_CHANNEL,
            R.string.batch_reminder_channel_off, "batch_reminder");

    /** Every channel definition, in order. */
    public static final ChannelDefinitions all = new ChannelDefinitions(new ChannelDefinition[]{BATCH_REMINDER});

    public final ReminderType type;
    public final int titleRes;

    public ChannelDefinition(ReminderType type, int titleRes, String channelId) {
        super(titleRes, channelId);
        this.type = type;
        this.titleRes = titleRes;
    }
}
