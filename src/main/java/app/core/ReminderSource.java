package app.core;

import android.content.Context;

/**
 * Where reminder rows are shown from, as a {@link ReminderListener} is handed it: the screen's
 * context and the factory that builds the rows.
 */
public final class ReminderSource {
    public final Context context;
    public final ReminderRowFactory owner;

    public ReminderSource(Context context, ReminderRowFactory owner) {
        this.context = context;
        this.owner = owner;
    }
}
