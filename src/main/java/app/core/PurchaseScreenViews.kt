package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.doOnLayout
import core.ThemeUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Waits until the animation has ended; a cancelled coroutine cancels the animation. */
suspend fun ViewPropertyAnimator.awaitAnimationEnd() {
    suspendCancellableCoroutine { cont ->
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setListener(null)
                if (cont.isActive) cont.resume(Unit)
            }
        })
        cont.invokeOnCancellation { cancel() }
    }
}

/** Waits until the view has been laid out (at once when it is). */
suspend fun View.awaitLayout() {
    if (isLaidOut && !isLayoutRequested) return
    suspendCancellableCoroutine { cont ->
        doOnLayout { if (cont.isActive) cont.resume(Unit) }
    }
}

/** Runs [listener] after each layout of the view. */
fun View.setOnLayoutListener(listener: (View) -> Unit) {
    addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> listener(view) }
}

/** The colour the theme gives [attr]. */
fun Context.resolveColorAttr(attr: Int): Int = ThemeUtils.resolveColor(this, attr, null, 0)
