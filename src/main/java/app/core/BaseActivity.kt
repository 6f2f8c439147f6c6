package app.core

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import core.ActivityType
import core.LazyFactory
import core.LifecycleComponentsImpl
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The launcher's activities: the system-bar flags and status-bar hiding they share, Back routed to
 * [handleBackPress], and the shared objects of the dependency module they reach through it.
 */
abstract class BaseActivity : ActivityContext() {

    /** The app's preferences, fetched from the dependency module when first read. */
    @JvmField
    val lazyPreferences: Any = LazyFactory.create(3, object : PendingValue3 {
        override fun invoke(): Any = GlobalContext.get().get<SharedPreferences>()
    })

    /** Whether the status bar is to be hidden; [setStatusBarHidden] applies it. */
    @JvmField
    var statusBarHidden = false

    /** The pending hide of the status bar, which waits for [statusBarScrim] to fade out. */
    @JvmField
    var statusBarJob: Job? = null

    /** Dark icons on light status and navigation bars. */
    @JvmField
    var useLightSystemBars = false

    /** The gradient behind the status bar; it fades out before the bar is hidden. */
    @JvmField
    var statusBarScrim: View? = null

    /** True for activities drawn over another one instead of a screen of their own. */
    abstract fun isOverlay(): Boolean

    abstract fun activityType(): ActivityType

    /** The view the activity's content is laid out in. */
    abstract fun contentRoot(): ViewGroup

    /** View.SYSTEM_UI_FLAG_* bits the activity adds to the system-bar flags. */
    open fun systemUiFlags(): Int = 0

    /** Handles Back; false lets the activity finish as usual. */
    open fun handleBackPress(): Boolean = false

    fun themeManager(): WallpaperThemeManager = GlobalContext.get().get()

    fun pageController(): ScreenNavigator = GlobalContext.get().get()

    /** What follows this activity's lifecycle once its observer is added to [lifecycleRegistry]. */
    fun lifecycleComponents(): LifecycleComponentsImpl = GlobalContext.get().get()

    /** The lifecycle observers added to it are told of the activity's start, stop and destruction. */
    val lifecycleRegistry: Lifecycle
        get() = lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!handleBackPress()) {
                    // Let the dispatcher's default, finishing the activity, run once.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        applySystemUiFlags()
    }

    /**
     * Shows the status bar at once, or hides it once the scrim behind it has faded out; a new call
     * replaces a hide still waiting.
     */
    fun setStatusBarHidden(hidden: Boolean) {
        statusBarJob?.cancel(null)
        val scrim = statusBarScrim
        if (hidden) {
            val duration = resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            scrim?.animate()?.alpha(0f)?.setDuration(duration)?.start()
            statusBarJob = lifecycleScope.launch {
                delay(duration)
                applySystemUiFlags()
            }
        } else {
            scrim?.animate()?.alpha(1f)?.start()
            applySystemUiFlags()
        }
    }

    /** Lays the content out behind the system bars, with [systemUiFlags], the light-bar flags and the hidden status bar. */
    @Suppress("DEPRECATION")
    fun applySystemUiFlags() {
        var flags = systemUiFlags() or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (statusBarHidden) {
            flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        if (useLightSystemBars) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            if (Build.VERSION.SDK_INT >= 26) {
                flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        window.decorView.systemUiVisibility = flags
    }
}
