/*
 * Runs a coin-flip animation on an ImageView that repeats until the coroutine is cancelled. It
 * raises a stored flip counter, builds a numbered face and a tinted icon back, and picks at random
 * which one shows first. It then loops through four quarter turns about the X axis. Each turn
 * waits in suspendCancellableCoroutine, so the next turn starts only after the listener of the
 * previous one resumes it. The public cycleCoinFaces only forwards to the private function.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import dralalio.launcher.R
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun CoroutineScope.CoinFlipAnimation(preferences: SharedPreferences, tint: Int, config: CoinConfig, coinView: ImageView) {
	// A missing key counts as 0, so the first flip shows 1. A stored 4 becomes 5, is written back,
	// and appears on the face.
	val count = 1 + preferences.getInt("dralalio.launcher.key.COIN_FLIP_COUNT", 0)
    preferences.edit { putInt("dralalio.launcher.key.COIN_FLIP_COUNT", count) }
    val coinFace: Drawable = TextBuilder.build(
    	text = count.toString(),
        modifier = TintSpec(tint, 0),
        config = config,
        maxDigits = 20
    )
    val coinBack = CoinDrawable(coinView.context, R.drawable.ic_ip_app_dralalio_launcher).apply { setTint(tint) }

    var startFace = coinBack
    var endFace = coinFace

    // A false draw swaps the faces, so the numbered face starts about half the time.
    if (!Random.nextBoolean()) {
        startFace = coinFace
        endFace = coinBack
    }

    // nextLong excludes its upper bound, so each quarter turn lasts 40 to 119 ms.
    val rotationBase = Random.nextLong(-40L, 40L) + 80L

    // Each round flips to the end face and then back to the start face.
    while (isActive) {
        // The coin turns from flat to edge-on. Its listener is given coinView and endFace.
        // Cancelling the coroutine cancels the running animator.
        suspendCancellableCoroutine<Unit> { continuation ->
            ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                interpolator = LinearInterpolator()
                duration = rotationBase
                addListener(AnimatorEndListener(continuation, coinView, endFace, 0))
                start()
                continuation.invokeOnCancellation { cancel() }
            }
        }

        // The coin starts at -90 so it comes back to flat from the other side.
        suspendCancellableCoroutine<Unit> { continuation ->
            ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = rotationBase
                addListener(AnimatorResumeListener(continuation, 1))
                start()
                continuation.invokeOnCancellation { cancel() }
            }
        }

        // The same half-flip runs back towards startFace, which closes one round.
        suspendCancellableCoroutine<Unit> { continuation ->
            ObjectAnimator.ofFloat(coinView, View.ROTATION_X, 0f, 90f).apply {
                interpolator = LinearInterpolator()
                duration = rotationBase
                addListener(AnimatorEndListener(continuation, coinView, startFace, 1))
                start()
                continuation.invokeOnCancellation { cancel() }
            }
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            ObjectAnimator.ofFloat(coinView, View.ROTATION_X, -90f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = rotationBase
                addListener(AnimatorResumeListener(continuation, 2))
                start()
                continuation.invokeOnCancellation { cancel() }
            }
        }
    }
}

/** Turns the coin from face to face while it flies (the toss's face cycling, [CoinFlipAnimation]). */
internal suspend fun CoroutineScope.cycleCoinFaces(preferences: SharedPreferences, tint: Int, store: CoinCollectionStore, coinView: ImageView) =
    CoinFlipAnimation(preferences, tint, store, coinView)
