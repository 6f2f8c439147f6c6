package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import dralalio.launcher.theming.ColorPalette
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

// The parts of the floating button's coin toss (coinFlipAnimation).

/** The coin's store of the faces it shows: the home screen's theme settings the number is drawn in. */
typealias CoinCollectionStore = CoinConfig

/** Turns the coin edge-on and gives it back its own icon (kind 2 of the quarter-turn listener). */
typealias RotationEndListener = AnimatorEndListener

/** Resumes the coin's waiting step when a turn ends. */
typealias ResumeListener = AnimatorResumeListener

/** The colour of the coin's face: a colour resource, or 0 for the theme palette's tint. */
class CoinFlipColors(@ColorRes @JvmField val face: Int)

/** The colours a toss draws the coin's faces in. */
class CoinFaceStyle(@JvmField val foreground: Int) {
    companion object {
        fun resolve(colors: CoinFlipColors, palette: ColorPalette, context: Context): CoinFaceStyle =
            CoinFaceStyle(if (colors.face != 0) context.getColor(colors.face) else palette.tint)
    }
}

/** A feedback effect played on a view. */
fun interface ViewEffect {
    fun on(view: View)
}

/** The toss's haptic feedback on the button: [phase] 1 the toss, 2 the landing; a weak toss ticks. */
class FlipHaptic(private val phase: Int, private val strength: Float) : ViewEffect {
    override fun on(view: View) {
        view.performHapticFeedback(
            when {
                strength < 0.3f -> android.view.HapticFeedbackConstants.CLOCK_TICK
                phase == 1 -> android.view.HapticFeedbackConstants.GESTURE_START
                else -> android.view.HapticFeedbackConstants.GESTURE_END
            }
        )
    }
}

/** The platform's haptic feedback constant [feedback], played on the view. */
class FlipEffect(private val feedback: Int) : ViewEffect {
    override fun on(view: View) {
        view.performHapticFeedback(feedback)
    }
}

/**
 * Hands feedback effects on to the views they play on, for the channels switched on in
 * [channels] (bit 1 sound, bit 2 haptics); an effect of a channel that is off plays nothing.
 */
class EffectDispatcher(@JvmField var channels: Int) {
    fun dispatch(channel: Int, effect: ViewEffect): ViewEffect =
        if (channels and channel != 0) effect else ViewEffect { }
}

/** The toss's vibrations on the device's vibrator, where it has one. */
class HapticsController(context: Context) {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    fun onToss() = play(VibrationEffect.EFFECT_TICK)

    fun onLanding() = play(VibrationEffect.EFFECT_HEAVY_CLICK)

    private fun play(effect: Int) {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect))
        }
    }
}

/** The system's animator duration scale (1 where the platform doesn't tell it). */
object AnimatorScale {
    val value: Float
        get() = if (Build.VERSION.SDK_INT >= 33) ValueAnimator.getDurationScale() else 1f
}

/** Whether the landing's ripple is drawn: only while animators run. */
object RippleSupport {
    val enabled: Boolean
        get() = ValueAnimator.areAnimatorsEnabled()
}

/** What a toss's flight leaves: whether the coin flew off the screen. */
class FlightState {
    @JvmField var lost = false
}

/**
 * A coin's flight, tossed up at [velocity] px/s against [gravity] px/s²: its value is the height
 * above the start, rising and falling back to 0; it lasts as long as that takes (in real time under the system's animator [scale]).
 */
class CoinFlightAnimation(velocity: Float, private val gravity: Float, scale: Float) : ValueAnimator() {
    private val speed = kotlin.math.abs(velocity)
    /** The time in the air, in seconds. */
    val seconds = 2f * speed / gravity

    init {
        setFloatValues(0f, 1f)
        interpolator = LinearInterpolator()
        // The system stretches animators by its scale; dividing by it keeps the flight in real time.
        duration = (seconds * 1000f / scale).toLong().coerceAtLeast(1L)
    }

    /** The coin's height at the animation's present point. */
    val height: Float
        get() {
            val t = animatedFraction * seconds
            return (speed * t - gravity * t * t / 2f).coerceAtLeast(0f)
        }

    fun addEndListener(listener: Animator.AnimatorListener) = addListener(listener)
}

/**
 * Moves the button with the flight; when animations run and the coin leaves the top of the
 * screen it is lost: hidden and put back in place, and the flight ends.
 */
class FlightUpdateListener(
    private val state: FlightState,
    private val button: View,
    private val animationsEnabled: Boolean,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val flight = animation as CoinFlightAnimation
        button.translationY = -flight.height
        if (animationsEnabled && button.top + button.translationY + button.height < 0f) {
            state.lost = true
            button.visibility = View.INVISIBLE
            button.translationY = 0f
            animation.cancel()
        }
    }
}

/** Resumes the toss when the flight ends. */
class FlightEndListener(private val continuation: Continuation<Unit>) : AnimatorListenerAdapter() {
    private var resumed = false

    override fun onAnimationEnd(animation: Animator) {
        if (!resumed) {
            resumed = true
            continuation.resume(Unit)
        }
    }
}

/** Runs a view's step when an animation starts: kind 24 shows the view again. */
class ViewRunnable(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        when (kind) {
            24 -> view.visibility = View.VISIBLE
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** What a cancelled wait undoes: kind 4 cancels its animator. */
class CancelAction(private val kind: Int, private val target: Any) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            4 -> (target as Animator).cancel()
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** Starts the animator (if it isn't running) and suspends until it ends; cancelling the caller cancels it. */
suspend fun Animator.awaitEnd() = suspendCancellableCoroutine<Unit> { continuation ->
    continuation.invokeOnCancellation { cancel() }
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeListener(this)
            if (continuation.isActive) continuation.resume(Unit)
        }
    })
    if (!isStarted) start()
}

/** The size of the dimension resource [res] in pixels. */
fun dimensionPx(context: Context, res: Int): Int = context.resources.getDimensionPixelSize(res)

/** A ring that grows from a landed coin and fades. */
object CoinRipple {
    /** Draws the ring over the button's parent for [durationMillis], growing to [maxSize] across. */
    fun launchIn(scope: CoroutineScope, button: View, maxSize: Int, durationMillis: Long) {
        val parent = button.parent as? ViewGroup ?: return
        val ring = RingDrawable(button.context.getColor(android.R.color.white))
        val centerX = button.left + button.translationX + button.width / 2f
        val centerY = button.top + button.translationY + button.height / 2f
        scope.launch {
            parent.overlay.add(ring)
            try {
                val grow = ValueAnimator.ofFloat(0f, 1f)
                grow.duration = durationMillis
                grow.interpolator = DecelerateInterpolator()
                grow.addUpdateListener {
                    val radius = it.animatedFraction * maxSize / 2f
                    ring.setBounds((centerX - radius).toInt(), (centerY - radius).toInt(),
                        (centerX + radius).toInt(), (centerY + radius).toInt())
                    ring.alpha = (255 * (1f - it.animatedFraction)).toInt()
                }
                grow.awaitEnd()
            } finally {
                parent.overlay.remove(ring)
            }
        }
    }
}

private class RingDrawable(color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        canvas.drawCircle(box.exactCenterX(), box.exactCenterY(), box.width() / 2f - paint.strokeWidth, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
