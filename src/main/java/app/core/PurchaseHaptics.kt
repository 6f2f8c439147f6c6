package app.core

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.view.View

/** The purchase screen's haptics: effects composed of vibration primitives, played on the device's vibrator. */
class PurchaseHaptics(context: Context) {
    val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /**
     * An effect that starts with [primitive] (see [ProgressListener] for the ids) at full scale;
     * [block] may add further steps.
     */
    fun createEffect(primitive: Int, block: ProgressListener.() -> Unit): HapticEffect {
        val steps = ProgressListener()
        steps.addStep(1f, primitive, 0)
        steps.block()
        return HapticEffect(vibrator, primitive, steps.composition.compose())
    }
}

/** One composed haptic effect; where the vibrator can't play its primitive the view's own feedback is given. */
class HapticEffect(
    private val vibrator: Vibrator?,
    private val primitive: Int,
    private val effect: VibrationEffect
) {
    fun perform(view: View) {
        if (vibrator != null && vibrator.hasVibrator() && vibrator.areAllPrimitivesSupported(primitive)) {
            vibrator.vibrate(effect)
        } else {
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
}
