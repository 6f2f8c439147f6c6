package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] once the animation of [view] ends or is cancelled, and then stops
 * listening; the kind tells the call site (0: the first-start logo).
 */
class LogoAnimationListener(
    private val view: LottieAnimationView,
    private val continuation: CancellableContinuation<Unit>,
    @JvmField val kind: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
}
