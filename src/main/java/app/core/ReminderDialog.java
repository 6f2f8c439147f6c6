package app.core;

/**
 * The reminder row a {@link ReminderListener} creates for its type (a {@link SurveyOptionItem} on
 * the home page); its button runs the action the listener gave.
 */
public interface ReminderDialog {
}
