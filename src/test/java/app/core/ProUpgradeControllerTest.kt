/*
 * Opens the home widget sheet by long-pressing the clock in HomeActivity's first row, taps the
 * Weather entry and follows the paywall to the Pro page. The UI is driven through view lookups by
 * text. settle lets off-thread work finish and the main looper run between steps, while find and
 * tap search the latest dialog's views. The weather preference is read from the SharedPreferences
 * held by Koin.
 */
package app.core

import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A Pro setting while nothing is purchased: the home widget sheet's Weather switch shows the
 * paywall (ProUpgradeController.showPaywall), whose Pro row opens the Pro page; the weather stays off.
 */
@RunWith(RobolectricTestRunner::class)
class ProUpgradeControllerTest {
    /**
     * Ten rounds of a 50 ms real sleep plus 100 ms of looper time, so background work can post
     * back and delayed tasks fall due.
     */
    private fun settle() = repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Depth-first search for the first TextView whose text equals the string; returns null if
     * there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The matched label may not handle clicks itself, so the nearest clickable ancestor is
     * clicked. A missing text throws at the !!.
     */
    private fun tap(sheet: View, text: String) {
        var view = find(sheet, text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    @Test
    fun theLockedWeatherSwitchShowsThePaywallWhoseProRowOpensTheProPage() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        // Position 0 holds the clock; its long press is handled by the nearest long-clickable
        // ancestor.
        var clock = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.clock)
        while (!clock.isLongClickable) clock = clock.parent as View
        clock.performLongClick()
        settle()
        tap(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.pref_weather))

        val paywall = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(paywall, activity.getString(R.string.pop_up_pro_benefit_message)) != null)
        tap(paywall, activity.getString(R.string.pro_product_title))
        assertEquals(PurchaseProActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // Read with default false, so the test passes only if the switch left no true value
        // behind.
        assertFalse(get<SharedPreferences>(SharedPreferences::class.java).getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false))
    }
}
