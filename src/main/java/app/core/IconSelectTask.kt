package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Makes [loader]'s icon the one chosen in [controller]. */
class IconSelectTask(val controller: IconPickerController, val loader: BaseIconLoader,
        continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        controller.selectedIcon.update(loader)
    }
}
