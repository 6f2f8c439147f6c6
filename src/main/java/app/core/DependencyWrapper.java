package app.core;

import java.util.ArrayList;

/** Hands on the dependency it wraps; the dependency module resolves it by this type. */
public class DependencyWrapper implements ReminderHandler {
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

    /** Queues the reminder of this type unless the same listener's reminder of it waits already. */
    @Override
    public final void show(ReminderType type, ReminderListener listener) {
        for (ReminderRequest request : queue) {
            if (request.type == type && request.listener == listener) {
                return;
            }
        }
        enqueue(type, listener);
    }

    /**
     * Shows, from source, each queued reminder whose listener finds it due now, and takes it off the
     * queue; the others wait for the next call.
     */
    public final void showDue(ReminderSource source) {
        for (ReminderRequest request : new ArrayList<>(queue)) {
            if (request.listener.isEligible(request.type)) {
                queue.remove(request);
                request.listener.createReminder(request.type, source).show();
            }
        }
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
