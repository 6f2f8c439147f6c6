package app.core

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the route typed into the search toolbar as "/name" (SwitchTask kind 11): the field is
 * cleared, then the route goes through the activity's deep-link handler as its link would.
 */
class OpenRouteAction(
    private val toolbar: SearchToolbar,
    private val route: Route,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        toolbar.searchInput.setText("")
        toolbar.activity.deepLinkHandler.route(Uri.parse("homeapp://" + route.host), route.host)
    }
}
