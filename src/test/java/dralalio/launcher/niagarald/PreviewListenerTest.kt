/*
 * Checks that deployPreviewListener holds off binding a view until the controller's pendingLoad
 * job completes. The controller gets a preview config, a media title, a package name in sip and a
 * Job that is not yet complete. The deploy runs in runBlocking and the test takes its turns in
 * order. The view has no description while the job is open. After the job completes and the deploy
 * is joined, the title is the view's content description, and a click starts an ACTION_MAIN intent
 * for that package.
 */
package dralalio.launcher.niagarald

import android.app.Activity
import android.content.Intent
import android.media.MediaDescription
import android.view.View
import app.core.deployPreviewListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A preview view deployed from the launcher's controller is bound once the preview's pending load
 * has finished: it is described by the previewed media's title, and a tap opens that media's app.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewListenerTest {
    @Test
    fun thePreviewIsBoundAfterItsPendingLoadAndATapOpensTheMediaApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = object : LauncherController(activity) {}
        controller.host = object : LauncherHost {
            override fun previewConfig() = PreviewConfig(5000L)
        }
        controller.description = MediaDescription.Builder().setTitle("Night Song").build()
        controller.sip = "com.example.music"
        val load = Job()
        controller.pendingLoad = load
        val view = View(activity)
        runBlocking {
            val deploy = launch { deployPreviewListener(controller, view) }
            // runBlocking runs on one thread, so yield lets the launched deploy run until it
            // suspends on the open job before the null check.
            yield()
            assertNull(view.contentDescription)
            // Completing the job resumes the suspended deploy, and join waits for it to finish
            // binding.
            load.complete()
            deploy.join()
        }
        assertEquals("Night Song", view.contentDescription)
        view.performClick()
        // Robolectric records the started intent instead of launching it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertEquals("com.example.music", started.`package`)
    }
}
