package app.core

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A remote configuration fetch runs through RemoteConfigFetchTask: with no installation ID (nor
 * token: Firebase isn't set up here) it is refused for the ID, which is checked first.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigFetchTest {
    @Test
    fun aFetchWithoutAnInstallationIdIsRefusedForIt() {
        val handler = RemoteConfigReader(null).store.fetchHandler
        val task = handler.fetch(handler.fetchedCache.load(), 0L, mapOf("X-Firebase-RC-Fetch-Type" to "BASE/1"))
        var waited = 0
        // The ID and token tasks are joined on the main thread, the fetch step runs on the handler's.
        while (!task.isComplete && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val failure = task.exception
        assertTrue(failure is FirebaseRemoteConfigClientException)
        assertEquals("Firebase Installations failed to get installation ID for fetch.", failure!!.message)
    }
}
