package app.core

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The usage breaker: while its preference is on, [runBreakCheck] tells whether the apps have been
 * in front for [limitMillis] or more in the last [windowMillis] (the device's usage statistics),
 * the time for a break.
 */
class UsageBreakerController(private val context: Context, private val preferences: SharedPreferences,
        private val limitMillis: Long, private val windowMillis: Long) {
    companion object {
        /** Whether [controller]'s break is due. Its saved state is a [SuspendContinuation2]. */
        @JvmStatic
        suspend fun runBreakCheck(controller: UsageBreakerController): Boolean {
            if (!controller.preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)) {
                return false
            }
            val now = System.currentTimeMillis()
            val used = withContext(Dispatchers.IO) {
                SchoolYearData(controller.context).estimates(now - controller.windowMillis, now).sumOf { it.time }
            }
            return used >= controller.limitMillis
        }
    }
}
