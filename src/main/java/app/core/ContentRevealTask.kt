package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reveals a dialog's preview content: the text is set, the preview block is given the icon view
 * and the content view, and the container fades in.
 */
class ContentRevealTask(val container: View, val action: BinaryCallback, val view: View, val icon: ImageView,
        val content: TextView, val text: CharSequence?, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        content.text = text
        action.invoke(icon, content)
        container.alpha = 0f
        container.animate().alpha(1f).setDuration(300L)
    }
}
