/*
 * Drives the notification listener service directly under Robolectric. Batching is switched on
 * through the shared preferences Koin provides, two notifications are posted and one is withdrawn.
 * The test then checks the pending queue, the active registry and the reminder the launcher posts.
 * Opening the batch screen afterwards must list what waited, empty the queue, cancel the reminder
 * and clear the batching flag.
 */
package app.core

import android.app.Notification
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Process
import android.service.notification.StatusBarNotification
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Batching: with it on, another app's notification waits for the batch screen, which lists it. */
@RunWith(RobolectricTestRunner::class)
class BatchedNotificationsTest {
    /**
     * Builds a notification from the given package with a fixed uid of 10000, no tag and post time
     * zero; only the id and the text differ between calls.
     */
    private fun sbn(pkg: String, id: Int, text: String) = StatusBarNotification(pkg, pkg, id, null, 10000, 0,
        Notification.Builder(RuntimeEnvironment.getApplication(), "test").setContentTitle("Maps").setContentText(text).build(),
        Process.myUserHandle(), null, 0L)

    @Test
    fun heldNotificationShowsOnTheBatchScreenAndLeavesTheQueue() {
        val app = RuntimeEnvironment.getApplication()
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        // Connected by hand before any notification is posted, because the service is only created
        // here and never bound.
        listener.onListenerConnected()
        // commit writes synchronously, so the flag is already set when the first post is handled.
        KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java).edit()
            .putBoolean(PendingNotifications.KEY_BATCHING_ENABLED, true).commit()

        val hello = sbn("com.example.maps", 1, "Hello")
        val gone = sbn("com.example.maps", 2, "Cancelled")
        listener.onNotificationPosted(hello, null)
        listener.onNotificationPosted(gone, null)
        // Withdrawing the second notification shows that a removal also drops it from the queue:
        // of the two posts, only one is left waiting.
        listener.onNotificationRemoved(gone, null)
        // Held back: the tiles don't hear of it, and the reminder counts what waits.
        assertEquals(0, listener.notificationRegistry.activeNotifications().size)
        assertEquals(listOf(hello), listener.pending().queue)
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("1 notification held back", reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val screen = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        // Drains the pending main-looper tasks so the list rows have been posted before they are
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = screen.findViewById<android.view.ViewGroup>(R.id.batched_list)
        assertEquals(1, list.childCount)
        assertEquals("Hello", list.getChildAt(0).findViewById<TextView>(R.id.batched_text).text.toString())
        assertTrue(listener.pending().queue.isEmpty())
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // With nothing left waiting (and silent ones not batched), the batching job turned batching off.
        assertFalse(KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java)
            .getBoolean(PendingNotifications.KEY_BATCHING_ENABLED, true))
    }
}
