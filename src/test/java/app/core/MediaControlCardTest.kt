/*
 * Drives the media card through the real HomeActivity. A connected NotificationListener receives a
 * music app's notification, and the shadow MediaSessionManager gets a controller for the same
 * package. The main looper is then run so the card is bound. The Controls shadow replaces the
 * transport controls, so each button press or dismissal shows up as an entry in Controls.sent. The
 * test also changes the playback state through the shadow controller and reads the icon the card
 * shows. The dismissal is driven by calling connectListener(0) on the navigator's mediaCard.
 */
package app.core

import android.app.Notification
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The media card: an app's active media session with its notification shows on the home page with
 * the track's title; its play/pause button pauses a playing session and shows the play icon; the
 * card swiped away stops the session and no longer shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaControlCardTest.Controls::class])
class MediaControlCardTest {
    /** The system's routing of the controls to the session: the test hears which were sent. */
    @Implements(MediaController.TransportControls::class)
    class Controls {
        /**
         * Recorded here in place of the platform's call. The card's play/pause button is expected
         * to reach this while the session is playing.
         */
        @Implementation
        fun pause() { sent += "pause" }

        @Implementation
        fun stop() { sent += "stop" }

        companion object {
            /**
             * Shared across the class and not cleared in this test. The assertions rely on it
             * starting empty and list the calls in the order they were sent.
             */
            val sent = mutableListOf<String>()
        }
    }

    @Test
    fun cardShowsTheSessionAndItsControlsReachIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val listener = Robolectric.buildService(NotificationListener::class.java).create().get()
        listener.onListenerConnected()
        // A real session supplies the token. The shadow then sets the package, title and playing
        // state that the card reads.
        val controller = MediaController(app, MediaSession(app, "Music").sessionToken)
        shadowOf(controller).setPackageName("com.example.music")
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Song").build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        val notification = Notification.Builder(app, "media").setContentTitle("Blue Song").setOngoing(true).build()
        // Posted from com.example.music, the controller's package, with the same title as the
        // metadata.
        listener.onNotificationPosted(StatusBarNotification("com.example.music", "com.example.music", 1, null, 10000, 0,
            notification, Process.myUserHandle(), null, 0L), null)
        // The controller is added after the notification is posted. The one-second idle that
        // follows lets the card be built.
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(controller)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Searches the list's children; the card's title shows the metadata title.
        val card = list.findViewById<TextView>(R.id.media_title)
        assertEquals("Blue Song", card.text.toString())
        val play = list.findViewById<android.widget.ImageView>(R.id.action_play)
        play.performClick()
        assertEquals(listOf("pause"), Controls.sent)
        // The session now reports paused, and once the looper runs, the button shows the
        // platform's play icon.
        shadowOf(controller).executeOnPlaybackStateChanged(PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 0, 1f).build())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(android.R.drawable.ic_media_play,
            shadowOf(list.findViewById<android.widget.ImageView>(R.id.action_play).drawable).createdFromResId)

        // Swiped away: the session stops and the dismissed session leaves the page.
        val navigator = org.koin.java.KoinJavaComponent.get<ScreenNavigator>(ScreenNavigator::class.java)
        // Dismisses the card at position 0 through the navigator's mediaCard. Afterwards stop
        // follows pause in Controls.sent, and no media title is left in the list.
        navigator.mediaCard.connectListener(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("pause", "stop"), Controls.sent)
        assertNull(list.findViewById<TextView>(R.id.media_title))
    }
}
