package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app list page's hide action ([AppOrderAction]'s last case): the page's [AppListFragment.onHideApps]. */
class ShowTask(private val page: AppListFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.onHideApps()
    }
}
