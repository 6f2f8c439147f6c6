package core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the search after the launcher went back home from the app drawer or search: the search
 * toolbar's text is cleared and then the open search closed.
 */
class ResetSearchTask(val controller: HomeButtonController, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        controller.activity.searchBarController.searchInput.text?.clear()
        (controller.searchSession.state as ObservableValue).flow.value = null
    }
}
