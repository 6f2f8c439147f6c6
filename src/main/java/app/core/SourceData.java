package app.core;

/** The reminder a row is made for: its type and the listener that answers for it. */
public final class SourceData {
    public final ReminderType type;
    public final ReminderListener listener;

    public SourceData(ReminderType type, ReminderListener listener) {
        this.type = type;
        this.listener = listener;
    }
}
