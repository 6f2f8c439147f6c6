/*
 * Plays the first-start dialog's intro as one suspending sequence: an optional pause, a one-second
 * background fade, the logo's Lottie animation, then a staggered reveal of the text and the
 * button. Each stage suspends until the one before it ends, so the dialog's views change strictly
 * in this order.
 */
package app.core

import android.view.View
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class LottieFadeInStep(private val host: FirstStartDialog) {

  suspend fun run() {
    val btnDismiss = host.positiveButton

    // When animatorDurationScale is 0 the 600 ms pause is skipped, so the sequence starts at once.
    if (AvatarColorHelper.animatorDurationScale != 0f) {
      delay(600)
    }

    val backgroundAnimatorListener = host.backgroundView.animate()
      .alpha(1f)
      .setInterpolator(Interpolators.interpolator)
      .setDuration(1000L)
      .withLayer()

    // Suspends until the fade ends, so the root view and logo appear only after the background is
    // fully opaque.
    backgroundAnimatorListener.awaitAnimationEnd()

    host.rootView.visibility = View.VISIBLE

    val logoAnim = host.logoAnimation

    logoAnim.playAnimation()

    val drawable = logoAnim
    val animating: Boolean = drawable.isAnimating
    // Suspends until the listener resumes the continuation; the cancellation handler is given the
    // same listener.
    if (animating) {
      suspendCancellableCoroutine<Unit> { continuation ->
        val listener = LogoAnimationListener(logoAnim, continuation, 0)
        drawable.addAnimatorListener(listener)

        // Runs if the coroutine is cancelled
        continuation.invokeOnCancellation(LogoCancelHandler(logoAnim, 1, listener))
      }
    } else {
      // A logo that is not animating is only reported when the duration scale is non-zero, and
      // either way the sequence goes on without waiting.
      if (AvatarColorHelper.animatorDurationScale != 0f) {
        val shownDrawable = logoAnim.drawable as? LottieDrawable
        ErrorReporter.logThrowable(
          IllegalStateException("Animation must run before calling waitForCompletion to ensure it completes (animating: ${shownDrawable?.isAnimating}, visible: ${shownDrawable?.isVisible})")
        )
      }
    }

    // Reveal the USP text
    AvatarColorHelper.animateViewIn(host.uspText, slow = false)
    AvatarColorHelper.animationDelay(400L)

    // Show terms container, keeping the button hidden for now
    host.termsContainer.visibility = View.VISIBLE
    // INVISIBLE rather than GONE keeps the button's space in the layout while the legal text
    // animates in.
    btnDismiss.visibility = View.INVISIBLE

    // Reveal the legal text
    AvatarColorHelper.animateViewIn(host.legalText, slow = false)
    AvatarColorHelper.animationDelay(400L)

    // Finally show the button
    btnDismiss.visibility = View.VISIBLE
    AvatarColorHelper.animateViewIn(btnDismiss, slow = false)
  }
}
