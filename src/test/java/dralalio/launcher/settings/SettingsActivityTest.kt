package dralalio.launcher.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A settings switch is stored, and the home screen follows it: "Hide status bar" hides its status bar. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Suppress("DEPRECATION")
    private fun fullscreen(home: HomeActivity) =
        home.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0

    @Test
    fun hideStatusBarSwitchHidesTheHomeScreensStatusBar() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertEquals(false, fullscreen(home))
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val switch = settings.window.decorView
            .findViewWithTag<SwitchCompat>("dralalio.launcher.key.HIDE_STATUS_BAR")
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, fullscreen(home))
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, fullscreen(home))
    }
}
