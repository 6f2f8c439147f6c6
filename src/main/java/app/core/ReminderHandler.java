package app.core;

/** Shows the reminder of a type, asking the given listener whether and how it is shown. */
public interface ReminderHandler {

    void show(ReminderType type, ReminderListener listener);
}
