package app.core

import android.content.SharedPreferences
import android.content.pm.LauncherApps
import core.AppsModel
import core.InsetsController
import core.Page
import core.SearchSession
import dralalio.launcher.ui.HomeActivity
import java.time.Clock

/**
 * What the Home and Back buttons do on the home screen (HomeActivity's HomeButtonController):
 * the window focus and start/stop times that tell a Home press from the launcher coming back,
 * and the one-time check for Samsung's recent-apps gesture, which the "I understand" button of
 * its dialog (ActionDispatcher2 case 23) switches off through [checkForSamsungGesture] and
 * [prefs].
 */
class GestureSettings(
    @JvmField val activity: HomeActivity,
    @JvmField val preferences: SharedPreferences,
    @JvmField val searchRepository: Scheduler,
    @JvmField val overlayState: ActionHost,
    @JvmField val appLauncher: LauncherApps,
    @JvmField val appsModel: AppsModel,
    @JvmField val pageController: ScreenNavigator,
    @JvmField val searchSession: SearchSession,
    @JvmField val insetsController: InsetsController,
    @JvmField val clock: Clock,
) {
    /** The same preferences under the name the dialog's button uses. */
    @JvmField val prefs: SharedPreferences = preferences

    @JvmField var hasWindowFocus = false

    /** elapsedRealtime when the window last lost focus. */
    @JvmField var focusLostTime = 0L

    /** elapsedRealtime of the last press handled as a Home press. */
    @JvmField var lastHomePressTime = 0L

    /** Between onStart and onStop. */
    @JvmField var isStarted = false

    @JvmField var checkForSamsungGesture =
            preferences.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true)

    /**
     * Off the home page, goes back to it; on the home page, scrolls the tile list back to its
     * first tile, smoothly when [animate] is set.
     */
    fun returnToHome(animate: Boolean) {
        val pages = pageController
        if (pages.currentPage() != Page.HOME) {
            pages.navigateTo(Page.HOME)
            return
        }
        val list = activity.gridHolder.recyclerView
        if (animate) {
            list.smoothScrollToPosition(0)
        } else {
            list.scrollToPosition(0)
        }
    }

    companion object {
        /** elapsedRealtime of the home screen's last onStart, shared by all its instances. */
        @JvmField var lastStartTime = 0L

        /** elapsedRealtime of the home screen's last onStop. */
        @JvmField var lastStopTime = 0L
    }
}
