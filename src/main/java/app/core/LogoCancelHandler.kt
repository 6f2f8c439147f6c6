package app.core

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

/**
 * Run when the coroutine waiting on the animation of [view] is cancelled; the kind tells what is
 * undone. Kind 1: [listener] stops listening and the animation is cancelled.
 */
class LogoCancelHandler(
    private val view: LottieAnimationView,
    @JvmField val kind: Int,
    private val listener: Animator.AnimatorListener,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        view.removeAnimatorListener(listener)
        if (kind == 1) view.cancelAnimation()
    }
}
