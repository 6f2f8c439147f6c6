package app.core;

import java.util.ArrayList;

/** Hands on the dependency it wraps; the dependency module resolves it by this type. */
public class DependencyWrapper {
    public final Object dependency;

    public DependencyWrapper(Object dependency) {
        this.dependency = dependency;
    }

    /** The reminders waiting to be shown, in order: each type with the listener that answers for it. */
    public final ArrayList<ReminderRequest> queue = new ArrayList<>();

    /** Queues a reminder of this type; listener decides whether it shows and builds its row. */
    public final void enqueue(ReminderType type, ReminderListener listener) {
        queue.add(new ReminderRequest(type, listener));
    }

    /** A queued reminder: its type and its listener. */
    public static final class ReminderRequest {
        public final ReminderType type;
        public final ReminderListener listener;

        public ReminderRequest(ReminderType type, ReminderListener listener) {
            this.type = type;
            this.listener = listener;
        }
    }
}
