package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The watcher's refresh, launched by its SettingsObserver; completion is the compiled form's (null).
 * Made for an app list page ([AppOrderAction] 3), it runs the page's select-more-shortcuts action.
 */
class RefreshTask private constructor(private val watcher: SettingsWatcher?, private val page: AppListFragment?) :
    suspend (CoroutineScope) -> Unit {
    constructor(watcher: SettingsWatcher, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(watcher, null as AppListFragment?)

    constructor(page: AppListFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(null as SettingsWatcher?, page)

    override suspend fun invoke(scope: CoroutineScope) {
        if (page != null) page.onSelectMoreShortcuts() else watcher!!.refresh()
    }
}
