package app.core;

/**
 * What a reminder's check found: the reminded action is done, the user skipped it, or it is
 * still open (the reminder may come back).
 */
public enum ReminderEligibility {
    ACTION_COMPLETE,
    SKIPPED,
    PENDING
}
