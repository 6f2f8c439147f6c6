package app.core

import androidx.appcompat.app.AlertDialog

/** The dialog that tells that a choice made on a settings page is being applied. */
object ActionHostDialog {
    /**
     * Shows, over the host's activity, a dialog titled [label] saying that the choice is applied;
     * its button runs [action] (a Runnable) when one is given, and closes it.
     */
    @JvmStatic
    fun show(host: ActivityDialogHost, label: CharSequence?, action: Runnable? = null) {
        val activity = host.activity
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(label)
            .setMessage(dralalio.launcher.R.string.theme_choice_applied)
            .setPositiveButton(android.R.string.ok) { _, _ -> action?.run() }
            .show()
    }
}
