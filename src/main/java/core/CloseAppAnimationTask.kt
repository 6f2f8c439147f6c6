package core

import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import androidx.core.view.doOnLayout
import dralalio.launcher.R
import dralalio.launcher.ui.CloseAppAnimationView
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Plays the close animation of an app returning to the home screen: tells the app's gesture
 * navigation contract where its window is to shrink to (an icon-sized square at the middle of the
 * home screen), waits until the system reports the animation done, or at most [MAX_DURATION_MS],
 * and then finishes the view.
 */
class CloseAppAnimationTask(val view: CloseAppAnimationView, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val contract = view.contract ?: return
        // The end position needs the view's size, which it has only once it is laid out.
        if (!view.isLaidOut) {
            suspendCancellableCoroutine { cont -> view.doOnLayout { cont.resume(Unit) } }
        }
        val half = view.resources.getDimension(R.dimen.default_app_icon_size) / 2f
        val centerX = view.width / 2f
        val centerY = view.height / 2f
        val position = RectF(centerX - half, centerY - half, centerX + half, centerY + half)

        val finished = CompletableDeferred<Unit>()
        val finishCallback = Message.obtain()
        finishCallback.replyTo = Messenger(Handler(Looper.getMainLooper()) {
            finished.complete(Unit)
            true
        })
        val reply = Message.obtain()
        reply.copyFrom(contract.callback)
        reply.data = Bundle().apply {
            putParcelable("gesture_nav_contract_icon_position", position)
            putParcelable("gesture_nav_contract_finish_callback", finishCallback)
        }
        // A closed app that can no longer take the reply just gets no animation.
        try {
            contract.callback.replyTo.send(reply)
            withTimeoutOrNull(MAX_DURATION_MS) { finished.await() }
        } catch (ignored: android.os.RemoteException) {
        }
        view.finishAnimation()
    }

    companion object {
        /** How long the view waits for the system's end of the animation. */
        const val MAX_DURATION_MS = 1000L
    }
}
