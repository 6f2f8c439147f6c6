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

/** A deep link reaching HomeActivity: in a restricted copy (no outside check passed) it opens nothing and shows the error. */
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
