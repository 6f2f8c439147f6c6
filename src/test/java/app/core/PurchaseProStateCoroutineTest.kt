package app.core

import android.os.Looper
import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** With no purchase reported by Play, the purchase screen's state update shows the locked screen. */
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
}
