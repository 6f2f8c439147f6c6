/*
 * Starts PurchaseProActivity with nothing purchased and checks its state fields and the views in
 * its container. Both tests run the main looper after setup so that the state update has landed.
 * The second test presses Buy and then polls for the no-Play-services message, since that message
 * may not appear on the looper's first pass. views and texts walk the container's view tree.
 */
package app.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import dralalio.launcher.purchase.ui.PurchaseProActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.koin.java.KoinJavaComponent

/**
 * With no purchase reported by Play, the purchase screen's state update shows the locked screen,
 * which lists the Pro page's rows; its Buy starts Play's purchase flow, which can't start here and
 * ends with the code's message, Pro still locked.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseProStateCoroutineTest {
    @Test
    fun noPurchaseShowsLocked() {
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        Shadows.shadowOf(Looper.getMainLooper()).idle()

        assertEquals(PurchaseFlag.NOT_PURCHASED, activity.shownDate)
        assertEquals(PurchaseState.LOCKED, activity.purchaseState)
        assertTrue(activity.stateController is PurchaseLockedView)
        assertEquals(View.GONE, activity.lockOverlay.visibility)
    }

    @Test
    fun buyEndsUnpaidWithMessage() {
        val activity = Robolectric.buildActivity(PurchaseProActivity::class.java).setup().get()
        val looper = Shadows.shadowOf(Looper.getMainLooper())
        looper.idle()
        // A lambda, so the visible texts are read again on each call.
        val texts = { texts(activity.container) }
        assertTrue(texts().containsAll(listOf("Unlock all features", "Plan your day", "Reviews", "Questions")))

        views(activity.container).filterIsInstance<Button>().first { it.text == "Buy" }.performClick()
        val message = activity.getString(dralalio.launcher.R.string.error_no_play_services)
        // Polls up to 100 rounds of 20 ms, about 2 s, before the final check.
        for (i in 0 until 100) {
            if (message in texts()) break
            Thread.sleep(20)
            looper.idle()
        }
        assertTrue(message in texts())
        // The billing client held by Koin is left disabled.
        assertFalse((KoinJavaComponent.get<PurchaseRouter>(PurchaseRouter::class.java) as BillingClientHolder).config.enabled)
        assertEquals(PurchaseState.LOCKED, activity.purchaseState)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Only shown TextViews count, Buttons included, so the Buy label is among them. isShown is
     * false when the view or one of its ancestors is hidden.
     */
    private fun texts(view: View): List<String> =
        views(view).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
