package app.core;

/**
 * Answers for one or more reminder types: whether a reminder of a type may be shown now. The
 * reminder queue asks each listener it was given with the type.
 */
public interface ReminderListener {

    boolean isEligible(ReminderType type);

    /** The reminder row of the type, built from the source the reminders are shown from. */
    ReminderDialog createReminder(ReminderType type, ReminderSource item);
}
