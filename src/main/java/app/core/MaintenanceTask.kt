/*
 * Runs one maintenance pass in fixed order: wait for the scheduler to go idle, run a FilterHolder
 * over the cleanup services, run AutoCleanup when due, then a gated perform step, and last stamp
 * the pass time in preferences.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit

class MaintenanceTask(
    @JvmField val preferences: SharedPreferences,
    @JvmField val settings: CleanupServices,
    @JvmField val cacheStore: CacheStore,
    @JvmField val workScheduler: WorkScheduler,
    @JvmField val condition: Host,
    @JvmField val action: Dependencies
) {
    suspend fun runMaintenance() {
        workScheduler.awaitIdle()
        
        val filterHolder = FilterHolder(settings.dataSource, settings.settings, settings.scheduler, settings.notifier, settings.logger)
        filterHolder.process()

        // 2592000000 ms = 30 days: the clean-up runs once the last one is older than that.
        if (AutoCleanup.isOlderThan(preferences.getLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", 0), 2592000000L)) {
            val autocleanup = AutoCleanup(cacheStore.database, cacheStore.preferences)
            autocleanup.run()
        }

        performIfAllowed()

        // Reached only if every earlier step returns, so a throw leaves the old time stored.
        preferences.edit {
            putLong("dralalio.launcher.key.LAST_MAINTENANCE_WORK_TIME", System.currentTimeMillis())
        }
    }

    suspend fun performIfAllowed() {
        val host = condition as Host
        val checkResult = host.check() as Boolean
        // A false check returns before any delay is requested.
        if (!checkResult) return

        val delayer = action as Delayer
        val delayedResult = delayer.delay(2)
        val unwrapped = Failure.unwrap(delayedResult)
        // Anything but exactly false, null included, skips perform.
        if (unwrapped != false) return

        val performer = condition as Host
        performer.perform()
    }

    companion object
}
