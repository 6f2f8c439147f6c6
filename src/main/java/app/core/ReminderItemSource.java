package app.core;

/** A source of a reminder's rows: the reminder they are made for. */
public final class ReminderItemSource implements ItemSource {
    public final SourceData data;

    public ReminderItemSource(SourceData data) {
        this.data = data;
    }
}
