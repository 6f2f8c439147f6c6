package app.core

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** A spring animation of one property of a view, over androidx's SpringAnimation. */
class ViewSpring(
    private val view: View,
    private val property: FloatPropertyCompat<View>
) {

    companion object {
        @JvmField
        val TRANSLATION_Y: DynamicAnimation.ViewProperty = DynamicAnimation.TRANSLATION_Y
    }

    val animation = SpringAnimation(view, property)

    /** The property's current value on the view; setting it sets where the next run starts. */
    var value: Float
        get() = property.getValue(view)
        set(value) {
            animation.setStartValue(value)
        }

    fun setSpringForce(stiffness: Float, dampingRatio: Float) {
        animation.setSpring(SpringForce().setStiffness(stiffness).setDampingRatio(dampingRatio))
    }

    fun animateTo(position: Float) = animation.animateToFinalPosition(position)

    fun cancel() = animation.cancel()

    /** Waits until the spring has come to rest or was cancelled (at once when it is not running). */
    suspend fun awaitSpringEnd() {
        if (!animation.isRunning) return
        suspendCancellableCoroutine { cont ->
            val listener = object : DynamicAnimation.OnAnimationEndListener {
                override fun onAnimationEnd(
                    animation: DynamicAnimation<*>?,
                    canceled: Boolean,
                    value: Float,
                    velocity: Float
                ) {
                    animation?.removeEndListener(this)
                    if (cont.isActive) cont.resume(Unit)
                }
            }
            animation.addEndListener(listener)
            cont.invokeOnCancellation { animation.removeEndListener(listener) }
        }
    }
}
