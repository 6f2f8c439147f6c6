package app.core;

import android.content.Context;

/**
 * Where a reminder's row is shown from, as a {@link ReminderListener} is handed it: the screen's
 * context, the factory that builds the rows, and the reminder the row is made for.
 */
public final class ReminderSource {
    public final Context context;
    public final ReminderRowFactory owner;
    public final SourceData data;

    public ReminderSource(Context context, ReminderRowFactory owner, SourceData data) {
        this.context = context;
        this.owner = owner;
        this.data = data;
    }
}
