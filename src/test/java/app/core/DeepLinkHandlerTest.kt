package app.core

import android.content.Intent
import android.net.Uri
import android.os.Looper
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A deep link reaches HomeActivity (its manifest takes the app's links); in a restricted copy (no outside check passed) it opens nothing and shows the error. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {
    @Test
    fun restrictedCopyAnswersLinksWithTheError() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        val activity = controller.get()
        fun open(link: String) {
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // A browser's link reaches the home screen through its manifest filters.
        fun receiver(link: String) = activity.packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE), 0)?.activityInfo?.name
        assertEquals(HomeActivity::class.java.name, receiver("homeapp://agenda"))
        assertEquals(HomeActivity::class.java.name, receiver("https://homeapp.example/app-link/agenda"))
        assertNull(receiver("https://elsewhere.example/app-link/agenda"))

        open("https://elsewhere.example/app-link/agenda") // not the app's link: left alone
        assertNull(ShadowToast.getLatestToast())
        open("homeapp://agenda")
        assertEquals(activity.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        open("https://homeapp.example/app-link/agenda")
        assertEquals(activity.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.deepLinkHandler.agendaNavigator.expanded)
    }
}
