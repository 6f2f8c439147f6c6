package app.core;

/**
 * The reminder row a {@link ReminderListener} creates for its type; its button runs the action the
 * listener gave.
 */
public interface ReminderDialog {

    void show();
}
