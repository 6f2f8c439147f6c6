/*
 * Posts and removes one notification through a connected NotificationListener and reads the dots
 * from the BadgeManager held by Koin. Posting alone stores the entry in the listener's registry
 * but gives no dot. The dot appears once NotificationDotsCoroutine has run with true, and it goes
 * again with the removal. Connecting and disconnecting also set and clear the listener that
 * AppHelpers returns.
 */
package app.core

import android.app.Notification
import android.os.Process
import android.service.notification.StatusBarNotification
import dralalio.launcher.notification.NotificationListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The dots job: switched on, an app's tile has a dot while the listener holds its notification. */
@RunWith(RobolectricTestRunner::class)
class NotificationDotsTest {
    @Test
    fun appHasADotWhileItsNotificationIsPostedOnceDotsAreOn() {
        val app = RuntimeEnvironment.getApplication()
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onListenerConnected()
        assertSame(listener, AppHelpers.getNotificationListener())
        val badges = KoinJavaComponent.get<BadgeManager>(BadgeManager::class.java)
        val user = Process.myUserHandle()
        val notification = Notification.Builder(app, "test").setContentTitle("Maps").build()
        val sbn = StatusBarNotification("com.example.maps", "com.example.maps", 1, null, 10000, 0,
            notification, user, null, 0L)

        listener.onNotificationPosted(sbn, null)
        // Exactly one active entry, and it is a ChangeListener; single() throws on zero or on more
        // than one.
        assertTrue(listener.notificationRegistry.activeNotifications().single() is ChangeListener)
        assertFalse(badges.hasDot("com.example.maps", user))

        // The coroutine's body is run directly inside runBlocking, so the dots are on by the next
        // line.
        runBlocking { NotificationDotsCoroutine(NotificationDotsReceiver(app, MainScope()), true).invokeSuspend() }
        assertTrue(badges.hasDot("com.example.maps", user))
        // Only the posting package gets a dot.
        assertFalse(badges.hasDot("com.example.calendar", user))

        listener.onNotificationRemoved(sbn, null)
        assertFalse(badges.hasDot("com.example.maps", user))
        // The removal also empties the registry.
        assertEquals(0, listener.notificationRegistry.activeNotifications().size)
        listener.onListenerDisconnected()
        assertNull(AppHelpers.getNotificationListener())
    }
}
