/*
 * Starts the access-denied activity, leaves real time for work on other threads, then runs what
 * was posted to the main looper. It asserts the activity stays open and shows the access-denied
 * message as its content's first child.
 */
package dralalio.launcher.ui

import android.os.Looper
import android.widget.TextView
import dralalio.launcher.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The access-denied screen runs its access check on start and, with no pass recorded, stays. */
@RunWith(RobolectricTestRunner::class)
class AccessDeniedActivityTest {
    @Test
    fun staysWhileTheCopyIsRestricted() {
        val activity = Robolectric.buildActivity(AccessDeniedActivity::class.java).setup().get()
        // The sleep gives other threads time to post before idle() runs the main looper's queue.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // The cast fails if the content's first child is not a TextView.
        val text = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.access_denied_message), text.text.toString())
    }
}
