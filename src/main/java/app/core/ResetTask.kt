package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The app list page's folder action ([AppOrderAction] 4), once the pro features are unlocked: the page's [AppListFragment.onCreateFolder]. */
class ResetTask(private val page: AppListFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        page.onCreateFolder()
    }
}
