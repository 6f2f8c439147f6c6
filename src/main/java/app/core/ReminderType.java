package app.core;

/** The reminders the app can queue for the user; each listener answers for the types it knows. */
public enum ReminderType {
    CONFIRM_DEFAULT_LAUNCHER_REMINDER,
    CHANNEL_VERSION,
    /** The batched notifications' reminder channel (or all notifications) is off. */
    BATCH_REMINDER_CHANNEL
}
