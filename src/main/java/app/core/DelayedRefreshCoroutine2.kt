/*
 * Starts a fetch on the owner's badges, waits 100 ms and checks the owner, then either builds a
 * refresh loader from its settings or, when the flag is set, marks the owner as refreshing.
 */
package app.core

import kotlinx.coroutines.delay

internal suspend fun DelayedRefreshCoroutine2(owner: PendingOwner) {
    LocaleUtils.beginFetch(owner.badges)
    // If the coroutine is cancelled during this wait, the call ends before the check runs.
    delay(100L)
    ErrorReporter.checkOwner(owner.reportTarget, owner)
    if (!owner.flag) {
        val deps = owner.settings
        RefreshLoader(
            host = owner,
            itemRepository = deps.cache,
            resolver = deps.badge,
            definitionStore = deps.dataSource,
            paletteCache = deps.fontLoader,
            packageLookup = deps.database,
            decorHolder = deps.state,
            resources = deps.context,
            callbacks = deps.prefs,
            style = deps.packageManager,
        )
        return
    }
    val refreshing = owner.refreshing
    refreshing.value = true
}
