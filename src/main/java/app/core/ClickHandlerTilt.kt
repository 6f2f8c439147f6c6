package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View

/**
 * Tilts a card towards the finger while it is pressed (at most [MAX_DEGREES] each way) and lets
 * it settle flat when released; a press gives a tick. Active between [start] and [stop].
 */
class ClickHandlerTilt(
    private val context: Context,
    private val view: View,
    private val haptics: PurchaseHaptics
) : View.OnTouchListener {

    companion object {
        const val MAX_DEGREES = 10f
        /** VibrationEffect.Composition.PRIMITIVE_TICK */
        private const val TICK = 7
    }

    @SuppressLint("ClickableViewAccessibility")
    fun start() {
        view.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun stop() {
        view.setOnTouchListener(null)
        settle()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                haptics.createEffect(TICK) { }.perform(v)
                tilt(v, event)
            }
            MotionEvent.ACTION_MOVE -> tilt(v, event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
            else -> return false
        }
        return true
    }

    private fun tilt(v: View, event: MotionEvent) {
        if (v.width == 0 || v.height == 0) return
        // -1..1 from the centre to the edges.
        val dx = ((event.x / v.width) * 2f - 1f).coerceIn(-1f, 1f)
        val dy = ((event.y / v.height) * 2f - 1f).coerceIn(-1f, 1f)
        v.rotationY = dx * MAX_DEGREES
        v.rotationX = -dy * MAX_DEGREES
    }

    private fun settle() {
        view.animate().rotationX(0f).rotationY(0f)
            .setDuration(context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
    }
}
