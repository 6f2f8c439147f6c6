package app.core

import android.app.AlertDialog

/**
 * Builds each reminder as an alert over the screen its source shows: the title with the button's
 * icon, and one button of the given text that runs the listener's action and closes the alert.
 */
class AlertReminderRowFactory : ReminderRowFactory {
    override fun create(
        source: ReminderSource,
        title: CharSequence,
        buttonTextRes: Int,
        buttonIconRes: Int,
        onButtonClick: () -> Unit
    ): ReminderDialog {
        val builder = AlertDialog.Builder(source.context)
            .setTitle(title)
            .setPositiveButton(buttonTextRes) { _, _ -> onButtonClick() }
        if (buttonIconRes != 0) {
            builder.setIcon(buttonIconRes)
        }
        return AlertReminder(builder)
    }

    /** A reminder alert, shown when the reminders due are shown. */
    class AlertReminder(private val builder: AlertDialog.Builder) : ReminderDialog {
        override fun show() {
            builder.show()
        }
    }
}
