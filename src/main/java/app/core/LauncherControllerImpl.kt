package app.core

import android.os.Handler
import android.os.Looper

/** Refreshes what the home screen shows, after a setting that changes how its items look. */
class LauncherControllerImpl(private val navigator: ScreenNavigator) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Rebinds the shown items after [delayMillis]: every item when [rebindAll], else the app tiles
     * (their notification dots).
     */
    fun refresh(rebindAll: Boolean, delayMillis: Long) {
        handler.postDelayed({
            if (rebindAll) {
                navigator.itemAdapter.observable.notifyRangeChanged(0, navigator.itemAdapter.label.size, null)
            } else {
                navigator.onNotificationChanged(null, null, false)
            }
        }, delayMillis)
    }
}
