package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Watches settings that a [SettingsObserver] (mode 0) reports changes of: at each change the
 * observer runs [refresh], the work that depends on them, again in [scope] (a [RefreshTask]).
 */
class SettingsWatcher(@JvmField val scope: CoroutineScope, @JvmField val refresh: suspend () -> Unit)
