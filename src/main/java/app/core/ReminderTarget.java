package app.core;

import kotlinx.coroutines.CoroutineScope;

/** The screen a reminder acts on; label is the coroutine scope its work runs in. */
public final class ReminderTarget {
    public final CoroutineScope label;

    public ReminderTarget(CoroutineScope label) {
        this.label = label;
    }
}
