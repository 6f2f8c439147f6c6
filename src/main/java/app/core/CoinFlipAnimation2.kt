/*
 * Runs a coin toss on a floating action button as a coroutine block whose result says whether the
 * coin was lost. A flight animator writes into a shared FlightState through its update listener
 * while a child coroutine cycles the coin faces, and the block suspends until the flight's end
 * listener resumes it. If the state is then marked lost, a delayed fade-in is scheduled and the
 * block returns early. Otherwise landing feedback plays, the tilt settles, and after a pause the
 * coin turns edge-on and back.
 */
package app.core

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Tosses the coin shown by [button] and lets it land again. The result is true
 * when the coin got lost during its flight and only reappears later.
 */
internal fun coinFlipAnimation(
    button: FloatingActionButton,
    colors: CoinFlipColors,
    palette: ColorPalette,
    distance: Float,
    dispatcher: EffectDispatcher,
    coinStore: CoinCollectionStore,
    preferences: SharedPreferences,
    animationsEnabled: Boolean,
    haptics: HapticsController,
): suspend CoroutineScope.() -> Boolean = flip@{
    // Fall acceleration in px/s², taking the screen height as half a meter
    val gravity = button.resources.displayMetrics.heightPixels * 9.8f / 0.5f
    val drawable = button.drawable
    val faceColors = CoinFaceStyle.resolve(colors, palette, button.context)
    val density = button.context.resources.displayMetrics.density
    // Negative distances give the same strength because of abs; e.g. 6000 px at density 2 gives
    // 6000/2/12000 = 0.25, and 0.25^0.8 ≈ 0.33.
    val strength = abs(distance / density / 12000).pow(0.8f).coerceIn(0f, 1f)
    dispatcher.dispatch(2, FlipHaptic(1, strength)).on(button)
    launch(Dispatchers.Default) { haptics.onToss() }
    // Face cycling runs alongside the flight and is cancelled once the flight ends.
    val faces = launch { cycleCoinFaces(preferences, faceColors.foreground, coinStore, button) }
    val state = FlightState()
    // The animator scale is clamped, so any value below 0.5 is passed as 0.5.
    val flight = CoinFlightAnimation(distance, gravity, AnimatorScale.value.coerceIn(0.5f, 10f))
    flight.addUpdateListener(FlightUpdateListener(state, button, animationsEnabled))
    flight.start()
    suspendCoroutine<Unit> { continuation -> flight.addEndListener(FlightEndListener(continuation)) }
    faces.cancel()
    if (state.lost) {
        // A lost coin while animations are disabled throws IllegalArgumentException.
        require(animationsEnabled)
        // The coin left the screen, so it fades back in after a while
        button.rotationX = 90f
        button.alpha = 0f
        button.animate().rotationX(0f).alpha(1f).setStartDelay(5000L)
            .setInterpolator(Interpolators.standard).setDuration(300L)
            .withStartAction(ViewRunnable(24, button))
        return@flip true
    }
    if (RippleSupport.enabled) {
        val maxSize = dimensionPx(button.context, R.dimen.coin_flip_ripple_max_size)
        CoinRipple.launchIn(this, button, maxSize, 1750L)
    }
    launch(Dispatchers.Default) { haptics.onLanding() }
    dispatcher.dispatch(2, FlipHaptic(2, strength)).on(button)
    // With a single value the animator runs from the current rotationX to 0.
    val settle = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f)
    settle.interpolator = DecelerateInterpolator()
    settle.setDuration(50L)
    settle.start()
    settle.awaitEnd()
    // The coin rests for 800 ms before turning onto its edge.
    delay(800L)
    // Turn the coin on its edge and switch back to the original icon
    suspendCancellableCoroutine<Unit> { continuation ->
        val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, 0f, 90f)
        animator.interpolator = LinearInterpolator()
        animator.setDuration(80L)
        animator.addListener(RotationEndListener(continuation, button, drawable, 2))
        animator.start()
        continuation.invokeOnCancellation(CancelAction(4, animator))
    }
    dispatcher.dispatch(2, FlipEffect(11)).on(button)
    suspendCancellableCoroutine<Unit> { continuation ->
        val animator = ObjectAnimator.ofFloat(button, View.ROTATION_X, -90f, 0f)
        animator.interpolator = LinearInterpolator()
        animator.setDuration(80L)
        animator.addListener(ResumeListener(continuation, 0))
        animator.start()
        continuation.invokeOnCancellation(CancelAction(4, animator))
    }
    // False reports a normal landing.
    false
}
