package app.core;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.koin.java.KoinJavaComponent;

/**
 * Hands on the dependency it wraps; the dependency module resolves it by this type. It keeps the
 * reminders queued and builds the rows of those due, which the home page lists.
 */
public class DependencyWrapper implements ReminderHandler, ReminderRowFactory {
    public final Object dependency;

    public DependencyWrapper(Object dependency) {
        this.dependency = dependency;
    }

    /** The reminders waiting to be shown, in order: each type with the listener that answers for it. */
    public final ArrayList<ReminderRequest> queue = new ArrayList<>();

    /** The rows of the reminders due when they were last shown (showDue), in queue order. */
    public final ArrayList<ReminderDialog> rows = new ArrayList<>();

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
     * Builds, from context, the row of each queued reminder whose listener finds it due now; the
     * reminders stay queued, so a row is listed again as long as its reminder is due.
     */
    public final void showDue(Context context) {
        rows.clear();
        for (ReminderRequest request : new ArrayList<>(queue)) {
            if (request.listener.isEligible(request.type)) {
                SourceData data = new SourceData(request.type, request.listener);
                rows.add(request.listener.createReminder(request.type, new ReminderSource(context, this, data)));
            }
        }
    }

    /**
     * The row: title is its text, and its button (buttonTextRes with buttonIconRes, from the
     * app's ButtonFactory) runs onButtonClick.
     */
    @Override
    public SurveyOptionItem create(ReminderSource source, CharSequence title, int buttonTextRes, int buttonIconRes,
            Function0 onButtonClick) {
        ButtonFactory factory = new ButtonFactory(source.context, (ButtonCallbacks) KoinJavaComponent.get(ButtonCallbacks.class));
        Conversion action = context -> onButtonClick.invoke();
        return new SurveyOptionItem(source, source.context.getText(buttonTextRes), title, buttonIconRes, action,
                buttonIconRes, new ComponentFactory2(29), factory, this);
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
