/*
 * Checks the first-start dialog on the home activity when another home app is installed. The
 * dialog appears after the clock moves on by five seconds. Accepting it opens the system's home
 * settings and closes the dialog. A new home activity started after the first is destroyed shows
 * no dialog again, so acceptance outlasts the activity.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class FirstStartDialogTest {
    @Test
    fun firstStartShowsTheDialogUntilAccepted() {
        // Registering a second activity with the HOME and DEFAULT categories gives the device a
        // home screen besides this app's own.
        val other = ComponentName("com.example.home", "com.example.home.Home")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(other)
        pm.addIntentFilterForActivity(other, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog only appears once the looper has run and the clock has moved on, so the first
        // idle alone would not show it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        shadowOf(Looper.getMainLooper()).idle()
        val accept = activity.findViewById<View>(R.id.button_positive)
        assertNotNull(accept)
        assertEquals(View.VISIBLE, accept.visibility)
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The extra two seconds and idle let the accept action finish, including starting the
        // settings screen.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        assertNull(activity.findViewById<View>(R.id.button_positive))
        // The first activity is fully destroyed before the second is built, so a dialog on the
        // second could only come from lasting state.
        controller.pause().stop().destroy()
        val second = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(second.findViewById<View>(R.id.button_positive))
    }
}
