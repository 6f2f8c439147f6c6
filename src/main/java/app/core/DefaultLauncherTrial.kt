package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * How the user's trial of this app as default home screen stands: done when Home intents resolve
 * to this app, skipped when they resolve to another home app, still open while no default is set
 * (they resolve to the system's chooser, or to nothing).
 */
fun defaultLauncherTrialState(context: Context): ReminderEligibility {
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    val packageName = context.packageManager
        .resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
    return when (packageName) {
        context.packageName -> ReminderEligibility.ACTION_COMPLETE
        null, "android" -> ReminderEligibility.PENDING
        else -> ReminderEligibility.SKIPPED
    }
}
