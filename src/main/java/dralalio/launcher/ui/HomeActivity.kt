/*
 * Runs the launcher's home screen. onCreate gets dependencies from Koin, builds the controllers
 * for the home button, deep links, search bar, tile grid, popups and gesture exclusion, sets up
 * LiveData observers and starts the startup coroutines, then passes the launching intent to
 * handleIntent. onApplyWindowInsets stores window insets on the InsetsControllerImpl, and
 * updateInsetsLayout turns them and the root height into guideline positions, scrim and fade
 * sizes, toolbar padding and grid padding once the first global layout has set globalLayoutDone.
 * handleIntent routes intents by action: ACTION_ALL_APPS to the drawer, ACTION_VIEW to a backup
 * restore or the deep link handler, and ACTION_MAIN to the close-app animation and the Home-button
 * logic, which reads the timestamps kept by onStart, onStop and onWindowFocusChanged. The
 * preference, status-bar-state and background-effect links made in onCreate are undone in
 * onDestroy.
 */
package dralalio.launcher.ui

import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.os.SystemClock
import android.os.UserHandle
import android.util.SparseArray
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.android.core.tasks.auth.MainListSpinner
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.scrollbar.ScrollbarHandle
import dralalio.launcher.scrollbar.ScrollbarView
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.BackgroundTintView
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import core.ActiveSearchResult
import core.ActivityLambdas
import core.ActivityType
import core.AppsModel
import app.core.FeedStore
import core.AppsModelTask
import core.HomeFeedTask
import core.BackgroundController
import core.BackgroundEffects
import core.BackgroundEffectsImpl
import core.BackupRestorer
import core.BackupRestorerImpl
import core.BootstrapService
import core.BundleParcels
import core.CloseAppAnimationTask
import core.ComponentKey
import androidx.constraintlayout.widget.ConstraintLayout
import core.ContextUtils
import core.ControllerLambdas
import core.Coroutines
import core.DeepLinkDependencies
import app.core.DeepLinkHandler
import app.core.ActionHost
import app.core.DetailsDialogListener
import app.core.DialogArgs
import app.core.DialogHost
import app.core.DialogListener
import app.core.DependencyWrapper
import core.DeviceInfo
import core.Dimens
import kotlinx.coroutines.Dispatchers
import core.EarlyLoader
import androidx.core.graphics.Insets
import core.ExclusionObserver
import core.FabClickListener
import core.FabLongClickListener
import core.FabModel
import core.FabStateBinder
import core.GestureExclusionDependencies
import core.GestureExclusionUpdater
import core.GestureExclusionView
import core.GestureHandler
import core.GestureNavContract
import core.GridDependencies
import core.GridRunnables
import core.HomeActivityCallbacks
import core.HomeButtonController
import core.HomeButtonDependencies
import core.HomeGestureListener
import core.HomeStartupTask
import core.IconRequestCache
import core.IconShapeManager
import core.IconShapeManagerImpl
import core.IconSizeProvider
import core.IconSizeProviderImpl
import core.InitialSync
import core.InsetsApplyListener
import core.InsetsController
import core.InsetsControllerImpl
import core.InsetsListener
import core.InsetsSnapshot
import core.Lazies
import app.core.LazyValue
import app.core.LauncherState
import app.core.LauncherSetupController
import app.core.ScreenNavigator
import app.core.PreferenceStore
import app.core.TimeUpdatable
import app.core.TermsState
import app.core.FirstStartDialog
import app.core.DialogConfig
import app.core.TimeProvider
import app.core.DefaultHomePrompt
import app.core.ListenerList
import app.core.BaseActivity
import app.core.FontStyles
import core.LauncherIntentTask
import core.LifecycleComponentsImpl
import core.ListUtils
import core.LiveDataObserver
import core.Logging
import core.Numbers
import core.ObservableValue
import core.OnboardingManager
import core.OnboardingManagerImpl
import core.OnboardingTask
import core.Page
import core.PopupController
import core.PopupDependencies
import core.PostCreateTask
import core.PreferenceEditing
import core.PreloadRegistry
import core.PreloadedCache
import core.QuickActions
import core.QuickActionsImpl
import core.RecentAppsController
import core.ReferenceMatcher
import core.RepeatingTask
import core.ResetSearchTask
import core.RestoreBackupTask
import core.ScopedTask
import core.ScrollSourceImpl
import app.core.ScrollbarController
import app.core.GradientSink
import app.core.SwipeEdgeEffectFactory
import app.core.SwipeGestureListener
import app.core.UiCommand
import core.SdkLevels
import core.SearchBarController
import core.SearchBarDependencies
import core.StartupInitializer
import core.StartupPrefetcher
import core.StartupTracker
import core.StateUpdates
import core.StaticCallbacks
import core.StatusBarState
import core.StatusBarStateListener
import core.StatusBarStateRepository
import core.StatusBarStateRepositoryImpl
import core.TextDirection
import core.ThemeChangeHandler
import core.ThemeListener
import core.ThemeLoadTask
import core.ThemeUtils
import core.TileGridController
import core.TileRepositoryImpl
import core.TimeChecks
import core.TouchForwarder
import core.ViewBinders
import core.ViewPool
import core.ViewPools
import core.ViewSupport
import core.ViewSupportApi21
import core.VisiblePageTracker
import core.VisiblePageTrackerImpl
import core.WallpaperShiftTask
import core.WarmupService
import core.WidgetPicker
import org.koin.android.ext.android.get
import dralalio.launcher.niagarald.LauncherController
import app.core.SettingsWriterImpl
import app.core.SettingsWriter
import java.lang.ref.WeakReference

/**
 * Acts as its own global-layout, insets, status-bar-state, preference and layout-change listener.
 * onCreate registers it for each of these. The global-layout registration removes itself after its
 * first call, and onDestroy unregisters the preference and status bar ones.
 */
class HomeActivity : BaseActivity(),
        ViewTreeObserver.OnGlobalLayoutListener,
        InsetsApplyListener,
        StatusBarStateListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        View.OnLayoutChangeListener {

    lateinit var largeFab: FloatingActionButton
    lateinit var restoreBackupHandler: BackupRestorer
    lateinit var backgroundEffects: BackgroundEffects
    lateinit var scrimViewTop: View
    lateinit var guidelineEnd: Guideline
    lateinit var backgroundTintView: BackgroundTintView
    lateinit var scrollView: ScrollbarView
    lateinit var visiblePageTracker: VisiblePageTracker
    lateinit var largeFabExtended: ExtendedFloatingActionButton
    lateinit var scrollbarHandle: ScrollbarHandle
    lateinit var scrimViewBottom: View
    /**
     * When true, the status bar is hidden whatever HIDE_STATUS_BAR or the repository's canHide
     * say, and systemUiFlags returns 514 instead of 512.
     */
    @JvmField var forceHideStatusBar = false
    /** Told of the window's system UI visibility changes (View.OnSystemUiVisibilityChangeListener). */
    @JvmField val insetsCallbacks = ListenerList()
    /**
     * Set to true only in the first onGlobalLayout and never reset. Until then onLayoutChange and
     * onApplyWindowInsets skip updateInsetsLayout, so the first full inset layout always comes
     * from onGlobalLayout.
     */
    var globalLayoutDone = false
    lateinit var homeButtonController: HomeButtonController
    lateinit var recentAppsController: RecentAppsController
    lateinit var statusBarState: StatusBarStateRepository
    lateinit var deepLinkHandler: DeepLinkHandler
    lateinit var searchBarController: SearchBarController
    lateinit var guidelineTop: Guideline
    lateinit var onboardingManager: OnboardingManager
    /** The drawer's set-as-default row follows a home app chosen in the system's settings. */
    private val launcherSetup by lazy {
        // Created on first use, which is the start call in onResume. Its callback refreshes the
        // screen navigator's change listener and does nothing when that listener is null.
        LauncherSetupController(this, Coroutines.scopeOf(this)) { get<ScreenNavigator>().changeListener?.refreshItems() }
    }
    lateinit var backgroundController: BackgroundController
    lateinit var rootView: ViewGroup
    lateinit var windowInsetsController: InsetsController
    lateinit var scrollbarController: ScrollbarController
    lateinit var gridHolder: TileGridController
    lateinit var popupController: PopupController
    lateinit var guidelineBottom: Guideline

    /**
     * Given, cast to LazyValue, to both the deep link handler and the search bar controller.
     */
    val lazyDependency: Any = Lazies.create(3, ActivityLambdas(21, this))
    /**
     * Keeps one ViewPool per layout id in a SparseArray. handleIntent takes close-app animation
     * views from it before it inflates new ones.
     */
    val viewPool = ViewPools(2)

    override fun isOverlay(): Boolean {
        return false
    }

    /**
     * Checks only direct children of rootView, from the last child down to the first, and finishes
     * each CloseAppAnimationView it finds. Views nested deeper are not reached.
     */
    fun closeAppAnimations() {
        val view: ViewGroup = rootView
        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i)
            if (child is CloseAppAnimationView) {
                child.finishAnimation()
            }
        }
    }

    override fun activityType(): ActivityType {
        return ActivityType.HOME
    }

    override fun contentRoot(): ViewGroup {
        return rootView
    }

    /**
     * Reads ALWAYS_ALLOW_LANDSCAPE_MODE (default false) and the is_tablet resource. Only a phone
     * without the preference gets 5; a tablet, or any device with the preference on, gets -1. It
     * runs in onCreate before setContentView and again when that preference changes.
     */
    fun updateOrientation() {
        // 5: ignore the sensor, -1: unspecified
        requestedOrientation = if (!((lazyPreferences as LazyValue).getValue() as SharedPreferences)
                        .getBoolean("dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE", false)
                && !resources.getBoolean(R.bool.is_tablet)) {
            5
        } else {
            -1
        }
    }

    /**
     * Centres the wallpaper horizontally (0.5) when shiftWallpaper is on and puts it at 0
     * otherwise; the vertical offset is always 0.5. It does nothing until the decor view has a
     * window token, which is why onAttachedToWindow and onGlobalLayout call it again. Any
     * exception from WallpaperManager is ignored.
     */
    fun updateWallpaperOffsets() {
        val windowToken = window.peekDecorView()?.windowToken
        if (windowToken != null) {
            val themeManager = themeManager() as ThemeManager
            val xOffsetWallpaper = if (themeManager.shiftWallpaper) {
                0.5f
            } else {
                0f
            }
            try {
                themeManager.wallpaperManager.setWallpaperOffsets(windowToken, xOffsetWallpaper, 0.5f)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Recomputes everything that depends on insets or root height: guidelines, scrim heights, the
     * scroll view's fade lengths, toolbar and favorites padding on the insets controller, listener
     * callbacks, search bar layout, clip bounds and tile grid padding. It reads systemInsets,
     * imeHeight and gestureInsets as onApplyWindowInsets last stored them. forceLayout makes the
     * grid block run even when none of the grid's stored insets changed.
     */
    fun updateInsetsLayout(forceLayout: Boolean) {
        val logger = Logging.logger
        logger.log("onInsetsOrHeightChanged")
        val systemInsets = (windowInsetsController as InsetsControllerImpl).systemInsets
        val statusBarHeight = systemInsets.top
        // insetsLeft and insetsRight are the start-side and end-side insets. Under RTL the
        // physical right inset is the start side, so the two swap.
        val isRtl = TextDirection.isRtl
        val insetsLeft = if (isRtl) systemInsets.right else systemInsets.left
        val insetsRight = if (isRtl) systemInsets.left else systemInsets.right
        val guidelineLayoutParams = guidelineTop.layoutParams as ConstraintLayout.LayoutParams
        // Layout params are reassigned only when the value differs, because assigning them
        // requests a new layout.
        if (guidelineLayoutParams.guideBegin != statusBarHeight) {
            guidelineLayoutParams.guideBegin = statusBarHeight
            guidelineTop.layoutParams = guidelineLayoutParams
        }
        val guidelineBottomLayoutParams = guidelineBottom.layoutParams as ConstraintLayout.LayoutParams
        val navigationBarHeight = systemInsets.bottom
        if (guidelineBottomLayoutParams.guideEnd != navigationBarHeight) {
            guidelineBottomLayoutParams.guideEnd = navigationBarHeight
            guidelineBottom.layoutParams = guidelineBottomLayoutParams
        }
        val guidelineEndLayoutParams = guidelineEnd.layoutParams as ConstraintLayout.LayoutParams
        // The end guideline sits one scrollbar width plus the end inset from the edge. For
        // example, a 24 px scrollbar with a 48 px end inset gives 72.
        val scrollbarGuideEnd = Dimens.pixelSize(this, R.dimen.scrollbar_width) + insetsRight
        if (guidelineEndLayoutParams.guideEnd != scrollbarGuideEnd) {
            guidelineEndLayoutParams.guideEnd = scrollbarGuideEnd
            guidelineEnd.layoutParams = guidelineEndLayoutParams
        }
        val insetsState = windowInsetsController as InsetsControllerImpl
        // bottomInset is the taller of the navigation bar and the keyboard. The minimum bottom
        // padding is added to it, and the result is raised to at least the bottom gesture inset.
        // With nav 48, ime 0, minimum 16 and gesture 60, the result is max(64, 60) = 64.
        val bottomInset = maxOf(insetsState.systemInsets.bottom, insetsState.imeHeight)
        val bottomPadding = Dimens.pixelSize(this, R.dimen.home_activity_min_bottom_padding) + bottomInset
        val maxBottomPadding = insetsState.gestureInsets.bottom.let {
            if (bottomPadding < it) it else bottomPadding
        }
        // The top scrim is 2.5 times the status bar height, raised to the top gesture inset if
        // that is larger. A 24 px status bar gives 60, and a 70 px gesture inset would give 70
        // instead.
        val newStatusBarHeight = (statusBarHeight * 2.5).toInt().let {
            val gestureTop = insetsState.gestureInsets.top
            if (it < gestureTop) gestureTop else it
        }
        scrimViewTop.layoutParams.let { layoutParams ->
            layoutParams.height = newStatusBarHeight
            scrimViewTop.layoutParams = layoutParams
        }

        // Show the bottom scrim only when the navigation bar is taller than a gesture bar
        val showBottomScrim = navigationBarHeight > Dimens.dimension(this, R.dimen.max_gesture_nav_bar_size)
        // GONE takes the scrim out of layout entirely. Its height is updated only when it is
        // shown.
        scrimViewBottom.visibility = if (showBottomScrim) View.VISIBLE else View.GONE
        if (showBottomScrim) {
            scrimViewBottom.layoutParams.let { layoutParams ->
                layoutParams.height = maxBottomPadding
                scrimViewBottom.layoutParams = layoutParams
            }
        }

        val scrollbar = scrollView
        // The top fade is 1.5 times the status bar height (24 px gives 36). The bottom fade equals
        // the bottom scrim height, or 0 when that scrim is hidden. A length of 0 also switches
        // that fade off.
        val topFadeHeight = (statusBarHeight * 1.5f).toInt()
        val bottomFadeHeight = if (showBottomScrim) maxBottomPadding else 0
        if (scrollbar.verticalLength != topFadeHeight) {
            scrollbar.verticalLength = topFadeHeight
            scrollbar.verticalEnabled = topFadeHeight != 0
            // Bit 1 marks the vertical fade as changed and bit 2 the horizontal one. invalidate
            // below runs only when some bit is set.
            scrollbar.dirtyFlags = scrollbar.dirtyFlags or 1
        }
        if (scrollbar.horizontalLength != bottomFadeHeight) {
            scrollbar.horizontalLength = bottomFadeHeight
            scrollbar.horizontalEnabled = bottomFadeHeight != 0
            scrollbar.dirtyFlags = scrollbar.dirtyFlags or 2
        }
        if (scrollbar.dirtyFlags != 0) {
            scrollbar.invalidate()
        }

        // Recompute the toolbar and padding sizes for the new height
        val height = rootView.height
        logger.log("onHeightOrInsetsChanged")
        // The new height is stored before computeTopPadding, which is passed this stored value.
        insetsState.height = height
        val context = insetsState.context
        insetsState.toolbarMarginVertical = context.resources
                .getDimension(R.dimen.toolbar_box_margin_vertical).toInt()
        val actionBarSize = ThemeUtils.attrDimension(context, android.R.attr.actionBarSize).toInt()
        insetsState.toolbarHeight = Dimens.pixelOffset(context, R.dimen.material8) + actionBarSize
        // Kept so that the onTopPaddingChanged round below fires only when the computed top
        // padding actually changed.
        val oldTopPadding = insetsState.topPadding
        insetsState.topPadding = insetsState.computeTopPadding(insetsState.height,
                insetsState.systemInsets.top)
        // FAVORITES_TOP_PADDING_PERCENTAGE (default 1.0) scales the available favorites space. The
        // result is rounded and then passed through coerceFavoritesPadding; for example, 400 px
        // available at 0.5 gives a candidate of 200.
        val topPaddingPercentage = insetsState.preferences
                .getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f)
        insetsState.favoritesTopPadding = insetsState.coerceFavoritesPadding(
                Numbers.round(insetsState.availableFavoritesSpace() * topPaddingPercentage))
        val listeners = insetsState.listeners
        val heightListeners = listeners.items
        // Every insets listener gets onHeightOrInsetsChanged on each call, even when nothing
        // changed. Listeners are walked from the last registered to the first.
        for (index in heightListeners.size - 1 downTo 0) {
            (heightListeners[index] as InsetsListener).onHeightOrInsetsChanged(insetsState)
        }
        if (insetsState.topPadding != oldTopPadding) {
            logger.log("onTopPaddingChanged")
            val paddingListeners = listeners.items
            // Each listener is told of the new top padding and then asked to relayout.
            for (index in paddingListeners.size - 1 downTo 0) {
                val listener = paddingListeners[index] as InsetsListener
                listener.onTopPaddingChanged()
                listener.requestRelayout()
            }
        }
        // The search bar layout and the scroll clip bounds both read the toolbar sizes stored just
        // above, so these calls must come after them.
        searchBarController.applyLayout()
        updateScrollClipBounds()

        val grid = gridHolder
        // The grid is updated only when its stored status bar height, bottom padding, start or end
        // inset differs, or when forceLayout is set. onConfigurationChanged and onLayoutChange
        // pass true.
        if (grid.statusBarHeight != statusBarHeight || grid.bottomPadding != maxBottomPadding
                || grid.startInset != insetsLeft || grid.endInset != insetsRight || forceLayout) {
            logger.log("onInsetsOrHeightChanged")
            val recyclerView = grid.recyclerView
            val layoutManager = recyclerView.layoutManager
            // firstPosition is null when the layout manager is not a LinearLayoutManager or when
            // no item is visible (-1).
            val firstPosition: Int? = if (layoutManager is LinearLayoutManager) {
                val position = layoutManager.findFirstVisibleItemPosition()
                if (position == -1) null else position
            } else {
                null
            }
            // wasAtTop is read before the padding changes. This lets a list that showed its first
            // item be scrolled back to position 0 after the new padding moves it.
            val wasAtTop = firstPosition != null && firstPosition == 0
            grid.statusBarHeight = statusBarHeight
            grid.bottomPadding = maxBottomPadding
            grid.startInset = insetsLeft
            grid.endInset = insetsRight
            grid.updatePadding()
            val activity = grid.activity
            // The margin policy is asked again on every pass. onGridMarginChanged fires only when
            // the on/off choice flips, and the margin becomes tile_grid_margin pixels or 0.
            val useGridMargin = grid.gridMarginPolicy.shouldUseMargin(activity)
            if (grid.useGridMargin != useGridMargin) {
                grid.useGridMargin = useGridMargin
                grid.gridMargin = if (useGridMargin) {
                    Dimens.pixelSize(activity, R.dimen.tile_grid_margin)
                } else {
                    0
                }
                grid.onGridMarginChanged()
            }
            // The scroll back to the top happens only when the scroll tracker reports state 0.
            if (wasAtTop && grid.scrollTracker.scrollState == 0) {
                recyclerView.scrollToPosition(0)
            }
        }
        // The root view is laid out and redrawn on every call, even when none of the values above
        // changed.
        rootView.requestLayout()
        rootView.invalidate()
    }

    override fun systemUiFlags(): Int {
        // Lay out behind the navigation bar and hide it as well when forced
        return if (forceHideStatusBar) {
            514
        } else {
            512
        }
    }

    /**
     * Back never leaves the activity. It calls returnToHome(false) and always returns true, so the
     * press counts as handled.
     */
    override fun handleBackPress(): Boolean {
        homeButtonController.returnToHome(false)
        return true
    }

    /**
     * Picks its work from the intent's action, and intents without an action are ignored.
     * isInitialIntent is true only for the call from onCreate; it skips both the close-app
     * animation and the Home-button handling.
     */
    fun handleIntent(intent: Intent, isInitialIntent: Boolean) {
        val action = intent.action ?: return
        when (action) {
            Intent.ACTION_ALL_APPS -> {
                val pages = pageController()
                pages.navigateTo(pages.appDrawerPage)
            }
            Intent.ACTION_VIEW -> {
                // A .RestoreBackup component intent with data starts a restore on the restorer's
                // own scope. Other VIEW intents with data go to the deep link handler. VIEW
                // intents without data do nothing.
                if (intent.component?.shortClassName == ".RestoreBackup") {
                    val data = intent.data
                    if (data != null) {
                        val restorer = restoreBackupHandler as BackupRestorerImpl
                        Coroutines.launch(restorer.scope, null, RestoreBackupTask(restorer, data, null), 3)
                    }
                } else {
                    val data = intent.data
                    if (data != null) {
                        deepLinkHandler.handleUri(data)
                    }
                }
            }
            Intent.ACTION_MAIN -> {
                // An intent marked launchedItself stops here, before any animation, Home handling
                // or LauncherIntentTask.
                if (intent.getBooleanExtra("dralalio.launcher.launchedItself", false)) {
                    return
                }

                // Animate closing the app that sent us the gesture navigation contract
                if (!isInitialIntent && recentAppsController.animateAppClose) {
                    var closeAppConfig: GestureNavContract? = null
                    // The contract bundle is removed from the intent once it has been read, so a
                    // later read of the same intent finds no contract.
                    if (SdkLevels.supportsGestureNavContract) {
                        val extras = intent.getBundleExtra("gesture_nav_contract_v1")
                        if (extras != null) {
                            intent.removeExtra("gesture_nav_contract_v1")
                            // Typed parcelable getters are used where the platform supports them.
                            // Otherwise the untyped getParcelable reads the component, user and
                            // callback keys.
                            val useTypedApi: Boolean = SdkLevels.supportsTypedParcelables
                            val componentName = (if (useTypedApi) {
                                BundleParcels.componentName(extras) as Parcelable?
                            } else {
                                extras.getParcelable<Parcelable>("android.intent.extra.COMPONENT_NAME")
                            }) as ComponentName?
                            val user = (if (useTypedApi) {
                                BundleParcels.user(extras) as Parcelable?
                            } else {
                                extras.getParcelable<Parcelable>("android.intent.extra.USER")
                            }) as UserHandle?
                            val replyHandler = (if (useTypedApi) {
                                BundleParcels.callback(extras) as Parcelable?
                            } else {
                                extras.getParcelable<Parcelable>("android.intent.extra.REMOTE_CALLBACK")
                            }) as Message?
                            if (componentName != null && user != null && replyHandler != null &&
                                    replyHandler.replyTo != null) {
                                val componentKey = ComponentKey(componentName, user)
                                closeAppConfig = GestureNavContract(componentKey, replyHandler)
                            }
                        }
                    }
                    if (closeAppConfig != null) {
                        // Any close animation still running is finished before the new one is
                        // added.
                        closeAppAnimations()

                        // Reuse a pooled view if there is one
                        val parent = rootView
                        @Suppress("UNCHECKED_CAST")
                        val pools = viewPool.pools as SparseArray<Any?>
                        var pool = pools.get(R.layout.close_app_animation_view) as ViewPool?
                        if (pool == null) {
                            pool = ViewPool()
                            pools.put(R.layout.close_app_animation_view, pool)
                        }
                        // Takes the last view from the pool: the count drops by one and the slot
                        // is set to null, so the pool no longer holds that view.
                        var count = pool.size
                        val view: View
                        if (count > 0) {
                            count--
                            pool.size = count
                            val views = pool.views
                            view = views[count]
                            views[count] = null
                        } else {
                            view = LayoutInflater.from(this)
                                    .inflate(R.layout.close_app_animation_view, parent, false)
                        }
                        val closeView = view as CloseAppAnimationView
                        closeView.activity = this
                        closeView.contract = closeAppConfig
                        val picture = closeView.picture
                        picture.beginRecording(1, 1)
                        picture.endRecording()
                        // closeView.activity is this activity, so this detaches the view from
                        // rootView if it is already a child there. addView would throw for a view
                        // that still has a parent.
                        closeView.activity.rootView.removeViewInLayout(closeView)
                        rootView.addView(closeView)
                        // The animation runs in the activity's coroutine scope, and its Job is
                        // stored on the view.
                        closeView.animationJob = Coroutines.launch(Coroutines.scopeOf(this), null,
                                CloseAppAnimationTask(closeView, null), 3)
                    }
                }

                // Categories decide the rest. HOME runs the scrollbar reset and the Home-button
                // logic for non-initial intents, LAUNCHER starts LauncherIntentTask, and HOME wins
                // when both are present.
                val categories = intent.categories
                if (categories != null) {
                    if (categories.contains(Intent.CATEGORY_HOME)) {
                        if (!isInitialIntent) {
                            // Play the scrollbar's reset animation
                            val scrollbar = scrollView
                            // The scrollbar jumps to its resting offset and then animates from 0
                            // up to that offset.
                            scrollbar.currentOffset = scrollbar.restingOffset
                            val offset = scrollbar.currentOffset
                            val animator = scrollbar.offsetAnimator
                            animator.startValue = 0.0f
                            animator.endValue = offset
                            animator.isRunning = true
                            animator.start()
                            scrollbar.invalidate()

                            val homeButtonController = homeButtonController
                            val now = SystemClock.elapsedRealtime()
                            // A press counts only if the window has focus or lost it no more than
                            // 100 ms ago. focusLostTime is recorded by onWindowFocusChanged.
                            if (homeButtonController.hasWindowFocus || TimeChecks.isRecent(
                                            homeButtonController.focusLostTime, 100L, now)) {
                                Logging.logger.log("onHomeButtonPressed")
                                // Presses are checked against two 700 ms windows: one since the
                                // last onStart and one since the previous Home press. A press is
                                // dropped only when both are recent; for example, a press 200 ms
                                // after onStart and 300 ms after the last press does nothing.
                                if (!TimeChecks.isRecent(HomeButtonController.lastStartTime, 700L, now)
                                        || !TimeChecks.isRecent(homeButtonController.lastHomePressTime, 700L, now)) {
                                    // The press time is recorded even when the start window then
                                    // blocks the action below. That happens when only the previous
                                    // press is old.
                                    homeButtonController.lastHomePressTime = now
                                    if (!TimeChecks.isRecent(HomeButtonController.lastStartTime, 700L, now)) {
                                        val pages = homeButtonController.pageController
                                        // Pressing Home on the home page opens search unless a search or
                                        // an overlay is active
                                        if (pages.currentPage() == Page.HOME) {
                                            val preferences = homeButtonController.preferences
                                            if (preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true)) {
                                                val searchResult = (homeButtonController.searchSession.state
                                                        as ObservableValue).current()
                                                if (searchResult !is ActiveSearchResult) {
                                                    val overlayState = homeButtonController.overlayState
                                                    if ((overlayState as ObservableValue).current() == null) {
                                                        // On a Samsung device with side gesture insets, a
                                                        // bottom gesture inset taller than the navigation
                                                        // inset updates the overlay state and returns
                                                        // instead of opening search. In every other case the
                                                        // check is switched off and saved as false in
                                                        // CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE, so it never
                                                        // runs again.
                                                        if (homeButtonController.checkForSamsungGesture) {
                                                            if (DeviceInfo.isManufacturer("samsung")) {
                                                                val insets = homeButtonController.insetsController
                                                                        as InsetsControllerImpl
                                                                if (SdkLevels.supportsGestureInsets) {
                                                                    val gestureInsets = insets.gestureInsets
                                                                    if (gestureInsets.left != 0 || gestureInsets.right != 0) {
                                                                        // When no insets have been stored yet, Insets.NONE
                                                                        // is used, so the comparison is against 0.
                                                                        val navigationInsets = insets.lastInsets?.impl
                                                                                ?.insets(2) ?: Insets.NONE
                                                                        if (insets.gestureInsets.bottom >
                                                                                navigationInsets.bottom) {
                                                                            StateUpdates.update(overlayState,
                                                                                    ControllerLambdas(23,
                                                                                            homeButtonController))
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            homeButtonController.checkForSamsungGesture = false
                                                            PreferenceEditing.putBoolean(preferences,
                                                                    "dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE",
                                                                    false)
                                                        }
                                                        // Search opens only on the home page, with
                                                        // HOME_SEARCH on (default true), no active search
                                                        // result and no overlay.
                                                        pages.openSearch()
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                        // Every case that neither opens search nor updates the
                                        // overlay ends in returnToHome(true).
                                        homeButtonController.returnToHome(true)
                                        return
                                    }
                                }
                            }
                        }
                    } else if (categories.contains(Intent.CATEGORY_LAUNCHER)) {
                        // A MAIN intent with the LAUNCHER category but not HOME only starts
                        // LauncherIntentTask.
                        Coroutines.launch(Coroutines.scopeOf(this), null, LauncherIntentTask(this, null), 3)
                    }
                }
            }
        }
    }

    /**
     * Any change reported by the status bar repository recomputes visibility, because its canHide
     * feeds that decision.
     */
    override fun onStatusBarStateChanged(state: StatusBarState) {
        updateStatusBarVisibility()
    }

    /**
     * While the search bar is shown and not animating, the scroll view is clipped from the middle
     * of the toolbar down. List content therefore does not draw above that line; otherwise the
     * clip is removed. With top inset 24, margin 8 and toolbar height 64, clipTop is 32 + 32 = 64.
     */
    fun updateScrollClipBounds() {
        val searchBar = searchBarController
        val clipBounds: Rect? = if (searchBar.visible && !searchBar.isAnimating) {
            val insetsView = windowInsetsController as InsetsControllerImpl
            val top = insetsView.systemInsets.top + insetsView.toolbarMarginVertical
            val clipTop = insetsView.toolbarHeight / 2 + top
            Rect(0, clipTop, scrollView.width, scrollView.height)
        } else {
            null
        }
        scrollView.clipBounds = clipBounds
    }

    /**
     * A drag down the home list peeks a hidden status bar out (PEEK_STATUS_BAR) and puts it back
     * as the drag goes up again or ends (HIDE_STATUS_BAR).
     */
    fun requestStatusBarState(command: UiCommand) {
        if (command == UiCommand.PEEK_STATUS_BAR) {
            // A peek acts only when the bar is currently hidden, and it changes neither
            // forceHideStatusBar nor the preference. The next updateStatusBarVisibility call, such
            // as on HIDE_STATUS_BAR, hides it again if the computed state says so.
            if (statusBarHidden) {
                statusBarHidden = false
                setStatusBarHidden(false)
            }
        } else if (command == UiCommand.HIDE_STATUS_BAR) {
            updateStatusBarVisibility()
        }
    }

    /**
     * The bar is hidden when HIDE_STATUS_BAR is on and the repository's current state allows
     * hiding, or when forceHideStatusBar is set. Nothing happens if the result equals
     * statusBarHidden. Showing the bar also cancels statusBarJob.
     */
    fun updateStatusBarVisibility() {
        val preferences = (lazyPreferences as LazyValue).getValue() as SharedPreferences
        val newStatusBarVisibility = (preferences.getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false)
                && (statusBarState as StatusBarStateRepositoryImpl).currentState().canHide) || forceHideStatusBar
        if (statusBarHidden != newStatusBarVisibility) {
            statusBarHidden = newStatusBarVisibility
            if (!newStatusBarVisibility) {
                statusBarJob?.cancel(null)
            }
            setStatusBarHidden(newStatusBarVisibility)
        }
    }

    /**
     * The wallpaper offsets need a window token, which exists once the window is attached.
     */
    override fun onAttachedToWindow() {
        updateWallpaperOffsets()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes forceLayout so the grid is updated even when its stored insets still match.
        updateInsetsLayout(true)
    }

    /**
     * The order matters. super.onCreate comes first, then the dependencies, then setTheme before
     * setContentView so the inflated views get the base theme. Views, controllers, observers and
     * coroutines follow, and the launching intent is handled last, once every controller it uses
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val logger = Logging.logger
        logger.log("onCreate")
        // Create these dependencies eagerly
        get<StartupTracker>()
        get<StartupInitializer>()
        // The tips read the link the activity was opened with through the settings writer.
        (get<SettingsWriter>() as SettingsWriterImpl).controller = object : LauncherController(this) {}
        get<PreloadRegistry>()
        // Links the page tracker and its owner's receiver in both directions.
        val pageTracker = get<VisiblePageTracker>() as VisiblePageTrackerImpl
        val receiver = pageTracker.owner.receiver
        pageTracker.receiver = receiver
        receiver.tracker = pageTracker
        get<GestureHandler>()
        get<PreloadedCache>()
        get<WarmupService>()
        get<BootstrapService>()
        get<EarlyLoader>()
        get<StartupPrefetcher>()
        get<InitialSync>()
        get<PreferenceStore>()
        // These lateinit fields are set before any controller that reads them is built below.
        windowInsetsController = get()
        backgroundEffects = get()
        statusBarState = get()
        visiblePageTracker = get()
        onboardingManager = get()
        val homeButtonDependencies = get<HomeButtonDependencies>()
        homeButtonController = HomeButtonController(this, homeButtonDependencies.preferences,
                homeButtonDependencies.searchRepository, homeButtonDependencies.overlayState,
                homeButtonDependencies.appLauncher, homeButtonDependencies.appsModel,
                homeButtonDependencies.pageController, homeButtonDependencies.searchSession,
                homeButtonDependencies.insetsController, homeButtonDependencies.clock)
        val deepLinkDependencies = get<DeepLinkDependencies>()
        deepLinkHandler = DeepLinkHandler(lazyDependency as LazyValue, Coroutines.scopeOf(this),
                deepLinkDependencies.context, deepLinkDependencies.preferences,
                deepLinkDependencies.widgetPicker, deepLinkDependencies.pageController,
                deepLinkDependencies.widgetRepository, deepLinkDependencies.folderRepository,
                deepLinkDependencies.overlayState, deepLinkDependencies.quickActions,
                deepLinkDependencies.notificationRepository, deepLinkDependencies.iconRepository,
                deepLinkDependencies.shortcutRepository, deepLinkDependencies.themeRepository,
                deepLinkDependencies.tileRepository)
        restoreBackupHandler = get()
        // A long-pressed item's details sheet opens over this activity, run on the ActionHost.
        (get<DialogListener>() as DetailsDialogListener).dialog = DialogHost(this).also {
            it.args = get<DialogArgs>()
            it.host = get<ActionHost>()
        }
        // Layout direction 1 is right-to-left. updateInsetsLayout later reads TextDirection.isRtl
        // to swap start and end insets.
        TextDirection.isRtl = resources.configuration.layoutDirection == 1
        val insetsState = windowInsetsController as InsetsControllerImpl
        val density = insetsState.context.resources.displayMetrics.density
        // The stored density is replaced only when it differs, and the change is logged with the
        // old and new values.
        if (density != insetsState.density) {
            val oldDensity = insetsState.density
            insetsState.density = density
            logger.log("dp pixel size changed from " + oldDensity + " to " + density)
        }
        updateOrientation()
        setTheme((themeManager() as ThemeManager).getBaseThemeStyle())
        setContentView(R.layout.home_activity)
        // Each system UI visibility change is submitted to insetsCallbacks as a call to
        // onSystemUiVisibilityChange with the new value.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            insetsCallbacks.submit { (it as View.OnSystemUiVisibilityChangeListener).onSystemUiVisibilityChange(visibility) }
        }
        // False when the activity is recreated from saved state. The tile grid controller and the
        // PostCreateTask check both read it.
        val isFirstCreate = savedInstanceState == null
        rootView = findViewById(R.id.root_view)
        scrollView = rootView.findViewById(R.id.scroll_view)
        scrollbarHandle = rootView.findViewById(R.id.scrollbar_handle)
        val recyclerView: RecyclerView = scrollView.findViewById(R.id.recycler_view)
        largeFab = rootView.findViewById(R.id.large_fab)
        largeFabExtended = rootView.findViewById(R.id.large_fab_extended)
        guidelineTop = rootView.findViewById(R.id.guideline_top)
        guidelineBottom = rootView.findViewById(R.id.guideline_bottom)
        guidelineEnd = rootView.findViewById(R.id.guideline_end)
        backgroundTintView = rootView.findViewById(R.id.background_tint_view)
        // One gesture handler, with long press on, serves touches forwarded from the regular FAB.
        val gestureListener = HomeGestureListener(this)
        val gestureHandler = GestureHandler(this, gestureListener)
        (gestureHandler.gestureDetector as GestureDetector).setIsLongpressEnabled(true)
        // The regular and extended FAB share the same click and long-click listener classes, which
        // differ only by the 0 or 1 they are given.
        largeFab.setOnClickListener(FabClickListener(this, 0))
        largeFabExtended.setOnClickListener(FabClickListener(this, 1))
        largeFab.setOnLongClickListener(FabLongClickListener(this, 0))
        largeFabExtended.setOnLongClickListener(FabLongClickListener(this, 1))
        largeFab.setOnTouchListener(TouchForwarder(3, gestureHandler))
        scrimViewBottom = rootView.findViewById(R.id.scrim_view_bottom)
        val scrimTop: View = rootView.findViewById(R.id.scrim_view_top)
        scrimViewTop = scrimTop
        val scrimBottom = scrimViewBottom
        // The top scrim also becomes the inherited statusBarScrim.
        statusBarScrim = scrimTop
        val supportsLightStatusBar = SdkLevels.supportsLightStatusBar
        // Light system bars apply only where the platform supports a light status bar and
        // ThemeUtils asks for them. The result is kept in useLightSystemBars for the scrim choice
        // below.
        val lightSystemBars = supportsLightStatusBar && ThemeUtils.useLightSystemBars(this)
        useLightSystemBars = lightSystemBars
        if (supportsLightStatusBar) {
            // Light status bar (0x2000) and light navigation bar (0x10) flags
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            val flags = if (lightSystemBars) {
                systemUiVisibility or 0x2000
            } else {
                systemUiVisibility and 0x2000.inv()
            }
            // The navigation bar flag is set or cleared only where light navigation bars are
            // supported; elsewhere only the status bar flag changes.
            decorView.systemUiVisibility = if (SdkLevels.supportsLightNavigationBar) {
                if (lightSystemBars) flags or 0x10 else flags and 0x10.inv()
            } else {
                flags
            }
        }
        // With dark system bars both scrims get gradients of the scrim color, built with 48 for
        // the top and 80 for the bottom. With light bars they keep the background from the layout.
        if (!useLightSystemBars) {
            val scrimColor = ContextUtils.color(this, R.color.scrim)
            scrimTop.background = core.ScrimDrawables.gradient(scrimColor, 48)
            scrimBottom.background = core.ScrimDrawables.gradient(scrimColor, 80)
        }
        scrimTop.visibility = View.VISIBLE
        scrimBottom.visibility = View.VISIBLE
        val searchBarDependencies = get<SearchBarDependencies>()
        searchBarController = SearchBarController(this, recyclerView, lazyDependency as LazyValue,
                searchBarDependencies.overlayState, searchBarDependencies.fabModel,
                searchBarDependencies.insetsController, searchBarDependencies.pageController,
                searchBarDependencies.appsModel, searchBarDependencies.searchProviders)
        recentAppsController = get()
        val gridDependencies = get<GridDependencies>()
        // The grid gets the recycler view found inside the scroll view and isFirstCreate. Its
        // scrollbar controller is used by the exclusion updater below and unhooked in onDestroy.
        val grid = TileGridController(this, recyclerView, scrollView, scrollbarHandle, isFirstCreate,
                gridDependencies.tileStore, gridDependencies.pageController, gridDependencies.dragController,
                gridDependencies.gridMarginPolicy, gridDependencies.tileLayout, gridDependencies.searchRepository)
        gridHolder = grid
        // The home list's swipes: a pull past its top edge opens the status bar's panel, one past
        // its bottom edge opens search.
        val swipeListener = SwipeGestureListener(recyclerView, get(), pageController(),
                (lazyPreferences as LazyValue).getValue() as SharedPreferences, get<GradientSink>())
        // The same swipe listener takes the raw touches and supplies the edge effects, so a pull
        // past either end reaches it.
        recyclerView.setOnTouchListener(swipeListener)
        recyclerView.edgeEffectFactory = SwipeEdgeEffectFactory(swipeListener)
        scrollbarController = grid.scrollbarController
        // Gesture exclusion exists only where gesture insets are supported. A view with 0x0
        // match-constraint params pinned to all four parent edges fills the root and is added at
        // index 0, below the other children. The updater then follows scrollbar overlay and page
        // state for this activity's lifecycle.
        if (SdkLevels.supportsGestureInsets) {
            val exclusionParams = ConstraintLayout.LayoutParams(0, 0)
            exclusionParams.topToTop = 0
            exclusionParams.bottomToBottom = 0
            exclusionParams.startToStart = 0
            exclusionParams.endToEnd = 0
            rootView.addView(GestureExclusionView(rootView.context), 0, exclusionParams)
            val exclusionDependencies = get<GestureExclusionDependencies>()
            val scrollbar = scrollbarController
            val pages = exclusionDependencies.pageController
            val exclusionUpdater = GestureExclusionUpdater()
            exclusionUpdater.scrollbarController = scrollbar
            exclusionUpdater.pageController = pages
            exclusionUpdater.insetsController = exclusionDependencies.insetsController
            exclusionUpdater.settings = exclusionDependencies.settings
            val scrollObserver = ExclusionObserver(exclusionUpdater, 0)
            val pageObserver = ExclusionObserver(exclusionUpdater, 1)
            scrollbar.overlayLiveDataAlias.observe(this, scrollObserver)
            pages.pageState.observe(this, pageObserver)
        }
        val popupDependencies = get<PopupDependencies>()
        val popupContainer: View = rootView.findViewById(R.id.popup_container)
        popupController = PopupController(popupContainer, popupDependencies)
        // From here on, window insets reach onApplyWindowInsets below, and the insets controller's
        // animation callback is attached to the root.
        ViewSupportApi21.setOnApplyWindowInsetsListener(rootView, this)
        ViewSupport.setInsetsAnimationCallback(rootView,
                (windowInsetsController as InsetsControllerImpl).insetsAnimationCallback)
        // Both layout hooks lead to updateInsetsLayout: the global layout listener once, the
        // layout change listener on every later bounds change.
        rootView.addOnLayoutChangeListener(this)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
        val appsModel = get<AppsModel>()
        // Both app model streams are observed for the activity's lifecycle through
        // HomeActivityCallbacks, given 0 and 1.
        appsModel.appsState.observe(this, LiveDataObserver(0, HomeActivityCallbacks(this, 0)))
        appsModel.loadingState.observe(this, LiveDataObserver(0, HomeActivityCallbacks(this, 1)))
        val fabModel = get<FabModel>()
        val fab = largeFab
        val extendedFab = largeFabExtended
        fabModel.fabState.observe(this, LiveDataObserver(2, FabStateBinder(fabModel, fab, extendedFab, this, 6)))
        val tintView = backgroundTintView
        fabModel.tintState.observe(this, LiveDataObserver(2, ViewBinders(14, tintView)))
        (themeManager() as ThemeManager).paletteState.observe(this,
                LiveDataObserver(0, ThemeChangeHandler(this, 24, fabModel)))
        // The themed icon controller follows the packages, the theme and the wallpaper from now on.
        get<app.core.ThemedIconController>()
        // Startup work runs as coroutines in the activity scope and starts only after the views
        // and controllers exist.
        Coroutines.launch(Coroutines.scopeOf(this), null, HomeStartupTask(this, null), 3)
        Coroutines.launch(Coroutines.scopeOf(this), null, AppsModelTask(this, appsModel, null), 3)
        // The home page's feed loads again after each write to it.
        get<FeedStore>().changes.observe(this) { Coroutines.launch(Coroutines.scopeOf(this), null, HomeFeedTask(null), 3) }
        val scope = Coroutines.scopeOf(this)
        val repeatingTask = RepeatingTask(this, null)
        // The repeating task is wrapped in a ScopedTask that is given the same scope it is
        // launched in.
        Coroutines.launch(scope, null, ScopedTask(scope, repeatingTask, null), 3)
        ((lazyPreferences as LazyValue).getValue() as SharedPreferences)
                .registerOnSharedPreferenceChangeListener(this)
        (statusBarState as StatusBarStateRepositoryImpl).listeners.add(this)
        val iconShapes = get<IconShapeManager>() as IconShapeManagerImpl
        // Only icon shape 1 calls applyShape here; an unset preference reads as 3.
        if (iconShapes.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3) == 1) {
            iconShapes.applyShape(false)
        }
        val iconSizes = get<IconSizeProvider>() as IconSizeProviderImpl
        val defaultIconSize = Dimens.dimension(this, R.dimen.default_app_icon_size)
        // The icon size is the default size plus the tablet addend. The provider is updated, and
        // its listeners notified, only when this differs from its current size.
        val iconSize = Dimens.dimension(this, R.dimen.default_app_icon_size_tablet_mode_addend) + defaultIconSize
        if (iconSize != iconSizes.iconSize) {
            iconSizes.iconSize = iconSize
            iconSizes.notifyIconSizeChanged()
        }
        val lifecycleObserver = (lifecycleComponents() as LifecycleComponentsImpl).observer
        lifecycleRegistry.addObserver(lifecycleObserver)
        updateStatusBarVisibility()
        val iconRequests = get<IconRequestCache>()
        // Pending and completed icon requests are cleared on each create.
        iconRequests.pending.clear()
        iconRequests.completed.clear()
        (visiblePageTracker as VisiblePageTrackerImpl).attach(this)
        val themeManager = themeManager() as ThemeManager
        // The theme loads on Dispatchers.IO, unlike the other startup tasks, which use the scope's
        // default dispatcher.
        Coroutines.launch(Coroutines.scopeOf(this), Dispatchers.IO,
                ThemeLoadTask(this, themeManager, null), 2)
        pageController().transitionState.observe(this, LiveDataObserver(0, StaticCallbacks(11)))
        setDefaultKeyMode(3)
        // PostCreateTask runs on the latest platform, or on a recent platform when the activity
        // was recreated from saved state.
        if (SdkLevels.isLatestPlatform || !isFirstCreate && SdkLevels.isRecentPlatform) {
            Coroutines.launch(Coroutines.scopeOf(this), null, PostCreateTask(this, null), 3)
        }
        val darkModeThemeManager = themeManager() as ThemeManager
        val cachedDarkMode = darkModeThemeManager.cachedIsHomeDark
        // Compares the cached dark mode with the current one. On a change, the preference and the
        // cache are updated and every theme listener gets onDarkModeChanged, from the last
        // registered to the first.
        val wasDarkMode = cachedDarkMode.get()
        val isDarkMode = ThemeUtils.isDarkMode(this)
        if (wasDarkMode != isDarkMode) {
            val editor = darkModeThemeManager.prefs.edit()
            editor.putBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", isDarkMode)
            editor.apply()
            cachedDarkMode.set(isDarkMode)
            val themeListeners = darkModeThemeManager.listeners.items
            for (index in themeListeners.size - 1 downTo 0) {
                (themeListeners[index] as ThemeListener).onDarkModeChanged()
            }
        }
        // The controller and the effects are linked both ways: the controller lists the effects as
        // a listener, and the effects hold a WeakReference to the controller. onDestroy removes
        // both links and deactivates it.
        backgroundController = BackgroundController(this, (backgroundEffects as BackgroundEffectsImpl).renderer)
        backgroundController.setActive(true)
        val effects = backgroundEffects as BackgroundEffectsImpl
        val controller = backgroundController
        controller.listeners.add(effects)
        effects.controllers.add(WeakReference(controller))
        val onboarding = onboardingManager as OnboardingManagerImpl
        // Onboarding starts only when its lazy shouldShow value is true.
        if ((onboarding.shouldShow as LazyValue).getValue() as Boolean) {
            Coroutines.launch(Coroutines.scopeOf(this), null, OnboardingTask(null, onboarding, this), 3)
        }
        // Handled last and marked initial, so no close animation or Home handling runs for the
        // launching intent.
        handleIntent(intent, true)
    }

    /** The first-start dialog, which the onboarding shows: the terms, then the set-as-default step. */
    fun showFirstStartDialog() {
        val preferences = (lazyPreferences as LazyValue).getValue() as SharedPreferences
        FirstStartDialog(this, TermsState(preferences), null, DialogConfig(preferences, null, TimeProvider.SYSTEM),
            get(), get(), pageController(), DefaultHomePrompt(this))
    }

    /**
     * Undoes what onCreate set up: grid adapter, drag helper and tile repository listener,
     * scrollbar listeners, background controller links, and the preference and status bar
     * listeners.
     */
    override fun onDestroy() {
        super.onDestroy()
        val grid = gridHolder
        grid.recyclerView.adapter = null
        grid.dragHelper.attachTo(null)
        (grid.tileRepository as TileRepositoryImpl).listeners.remove(grid)
        val scrollbar = grid.scrollbarController
        (scrollbar.labelManager as InsetsControllerImpl).listeners.remove(scrollbar)
        (scrollbar.contentHolder as ScrollSourceImpl).listeners.remove(scrollbar)
        val effects = backgroundEffects as BackgroundEffectsImpl
        val controller = backgroundController
        controller.setActive(false)
        ListUtils.filterInPlace(effects.controllers, ReferenceMatcher(3, controller), true)
        controller.listeners.remove(effects)
        ((lazyPreferences as LazyValue).getValue() as SharedPreferences)
                .unregisterOnSharedPreferenceChangeListener(this)
        (statusBarState as StatusBarStateRepositoryImpl).listeners.remove(this)
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Below the latest platform, where the gesture contract is supported, any close-app
        // animations are finished once the enter animation completes.
        if (!SdkLevels.isLatestPlatform && SdkLevels.supportsGestureNavContract) {
            closeAppAnimations()
        }
    }

    /**
     * Runs once: the listener removes itself, then sets globalLayoutDone so later insets and bound
     * changes do the layout. A destroyed activity still gets the flag but no layout work.
     */
    override fun onGlobalLayout() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        globalLayoutDone = true
        if (isDestroyed) return

        updateInsetsLayout(false)
        updateWallpaperOffsets()
    }

    /**
     * Without Ctrl, Tab and gamepad X, Y, L1, L2, R1 and R2 open the app drawer, and keys 1 to 9
     * launch the tile with that number (KEYCODE_5 minus KEYCODE_0 gives 5). With Ctrl, A opens the
     * widget picker, B the overview, P quick actions, S settings and W the wallpaper collection.
     * Other keys, or a null event, go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (!event.isCtrlPressed) {
                when (keyCode) {
                    KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_BUTTON_X, KeyEvent.KEYCODE_BUTTON_Y,
                    KeyEvent.KEYCODE_BUTTON_L1, KeyEvent.KEYCODE_BUTTON_L2, KeyEvent.KEYCODE_BUTTON_R1,
                    KeyEvent.KEYCODE_BUTTON_R2 -> {
                        val pages = pageController()
                        pages.navigateTo(pages.appDrawerPage)
                        return true
                    }
                    in KeyEvent.KEYCODE_1..KeyEvent.KEYCODE_9 -> {
                        pageController().launchTile(gridHolder, keyCode - KeyEvent.KEYCODE_0)
                        return true
                    }
                }
            } else {
                when (keyCode) {
                    KeyEvent.KEYCODE_A -> {
                        get<WidgetPicker>().show()
                        return true
                    }
                    KeyEvent.KEYCODE_B -> {
                        pageController().showOverview(false)
                        return true
                    }
                    KeyEvent.KEYCODE_P -> {
                        (get<QuickActions>() as QuickActionsImpl).open(null, 1)
                        return true
                    }
                    KeyEvent.KEYCODE_S -> {
                        SettingsActivity.start(this, null)
                        return true
                    }
                    KeyEvent.KEYCODE_W -> {
                        val intent = Intent(this, WallpaperCollectionActivity::class.java)
                        ContextUtils.startActivitySafely(intent, this, null)
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Before the first global layout, onGlobalLayout does this work. An unchanged rectangle
        // needs no new layout.
        if (!globalLayoutDone || (top == oldTop && bottom == oldBottom && left == oldLeft && right == oldRight)) {
            return
        }

        // The root view's bounds have changed and we need to re-layout
        updateInsetsLayout(true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents that arrive while running are not initial, so the close-app animation and
        // Home-button logic can run.
        handleIntent(intent, false)
    }

    override fun onPause() {
        (visiblePageTracker as VisiblePageTrackerImpl).setVisiblePage(null)
        get<LauncherState>().bus.observers.forEach { (it as? TimeUpdatable)?.onPause() }

        super.onPause()
    }

    override fun onResume() {
        MainListSpinner.onCreate(this, "QUY6MUY6MkY6MDI6OTM6QUI6RTk6MUQ6M0U6RUM6NjQ6QkI6RDk6MUU6Q0E6NzA6NjQ6M0M6RjM6MTE=")
        super.onResume()
        val tracker = visiblePageTracker as VisiblePageTrackerImpl
        // After super.onResume the tracker gets the page controller's current page back; onPause
        // set it to null.
        tracker.setVisiblePage(pageController().currentPage())
        // The reminders that are due now show as rows of the home page.
        get<DependencyWrapper>().showDue(this)
        // Passes the page controller its own apps list again, the same call the preference handler
        // makes for the clock, battery, calendar, media and weather keys.
        pageController().let { it.setApps(it.apps) }
        // The parts that keep time (the clock model) run while the home screen is in front.
        get<LauncherState>().bus.observers.forEach { (it as? TimeUpdatable)?.onResume() }
        // start runs on every resume; the controller is created on the first call.
        launcherSetup.start()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Keys not listed are ignored, including a null key. Font, clock style and icon pack
        // changes recreate the activity, and the icon pack case first forgets the loaded icons.
        // The home row toggles resend the apps list to the page controller.
        when (key) {
            "dralalio.launcher.key.ALWAYS_ALLOW_LANDSCAPE_MODE" -> updateOrientation()
            "dralalio.launcher.key.HIDE_STATUS_BAR" -> updateStatusBarVisibility()
            // The texts take a new theme font when they are inflated again.
            FontStyles.KEY_THEME_FONT -> recreate()
            // The clock takes its style's sizes when its tile is laid out again.
            "dralalio.launcher.key.CLOCK_STYLE" -> recreate()
            // The tiles take the chosen icon pack's icons when they are bound again.
            app.core.SelectionPreferences.KEY_SELECTED -> { app.core.IconPackIcons.forgetIcons(); recreate() }
            "dralalio.launcher.key.SHIFT_WALLPAPER" -> Coroutines.launch(Coroutines.scopeOf(this), null,
                    WallpaperShiftTask(this, null), 3)
            "dralalio.launcher.key.SHOW_CLOCK", "dralalio.launcher.key.SHOW_BATTERY",
            "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", "dralalio.launcher.key.SHOW_MEDIA_PLAYER",
            "dralalio.launcher.key.WEATHER_ENABLED" ->
                pageController().setApps(pageController().apps)
        }
    }

    /**
     * Records lastStartTime for the Home-press check in handleIntent. On the first start after an
     * onStop more than 3000 ms ago, a home, all or search page goes back to home. Leaving all or
     * search also resets search and posts a runnable to the grid.
     */
    override fun onStart() {
        super.onStart()
        val homeButtonController = homeButtonController
        val now = SystemClock.elapsedRealtime()
        HomeButtonController.lastStartTime = now
        // isStarted keeps this block from running again until onStop clears it.
        if (!homeButtonController.isStarted) {
            homeButtonController.isStarted = true
            // Returning after a while brings the launcher back to the home page
            if (!TimeChecks.isRecent(HomeButtonController.lastStopTime, 3000L, now)) {
                val page = homeButtonController.pageController.currentPage()
                if (page == Page.HOME || page == Page.ALL || page == Page.SEARCH) {
                    homeButtonController.returnToHome(true)
                    if (page != Page.HOME) {
                        val activity = homeButtonController.activity
                        Coroutines.launch(Coroutines.scopeOf(activity), null,
                                ResetSearchTask(homeButtonController, null), 3)
                        val grid = activity.gridHolder
                        grid.recyclerView.post(GridRunnables(29, grid))
                    }
                }
            }
        }
        val background = backgroundController
        // Only where pausesBackgroundOnStop holds is the background paused in onStop and resumed
        // here.
        if (SdkLevels.pausesBackgroundOnStop) {
            background.setActive(true)
        }
    }

    override fun onStop() {
        super.onStop()
        val homeButtonController = homeButtonController
        // lastStopTime is what onStart compares against its 3000 ms window.
        HomeButtonController.lastStopTime = SystemClock.elapsedRealtime()
        homeButtonController.isStarted = false
        val background = backgroundController
        if (SdkLevels.pausesBackgroundOnStop) {
            background.setActive(false)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val homeButtonController = homeButtonController
        if (!hasFocus) {
            // focusLostTime is the 100 ms grace used by the Home-button check in handleIntent.
            homeButtonController.focusLostTime = SystemClock.elapsedRealtime()
        }
        homeButtonController.hasWindowFocus = hasFocus
    }

    /**
     * Any search request opens the search page; appSearchData and globalSearch are not used. A
     * given query is put in the field with the cursor at its end, or fully selected when
     * selectInitialQuery is set.
     */
    override fun startSearch(initialQuery: String?, selectInitialQuery: Boolean, appSearchData: Bundle?, globalSearch: Boolean) {
        pageController().openSearch()

        if (initialQuery != null) {
            val searchInput = searchBarController.searchInput
            // The field takes the focus, so the keys typed after the first one go into it.
            searchInput.requestFocus()
            searchInput.setText(initialQuery)
            searchInput.setSelection(initialQuery.length)

            if (selectInitialQuery) {
                searchInput.selectAll()
            }
        }
    }

    /**
     * Stores the insets on the controller, tells listeners when the IME height changes, and
     * relayouts when the insets differ from the previous ones after the first global layout. Once
     * the activity is destroyed nothing is stored. The insets are always returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        if (!isDestroyed) {
            val newRootInsets = windowInsetsController as InsetsControllerImpl
            val oldInsets = newRootInsets.lastInsets
            newRootInsets.lastInsets = insets

            val insetsCompat = insets.impl
            newRootInsets.systemInsets = insetsCompat.insetsIgnoringVisibility(135)
            val imeHeight = insetsCompat.insets(8).bottom
            // IME listeners hear only a change in keyboard height, such as 0 to 800 when it opens,
            // walked from the last registered to the first.
            if (newRootInsets.imeHeight != imeHeight) {
                newRootInsets.imeHeight = imeHeight
                val imeListeners = newRootInsets.listeners.items
                for (index in imeListeners.size - 1 downTo 0) {
                    (imeListeners[index] as InsetsListener).onImeHeightChanged()
                }
            }

            // Without gesture insets support, Insets.NONE is stored, so the gesture comparisons in
            // updateInsetsLayout compare against 0.
            newRootInsets.gestureInsets = if (SdkLevels.supportsGestureInsets) {
                insetsCompat.insets(16)
            } else {
                Insets.NONE
            }

            // Before the first global layout nothing is laid out here; onGlobalLayout later uses
            // the stored values.
            if (oldInsets != insets && globalLayoutDone) {
                // Insets have changed while we already laid out the view; lay out again
                updateInsetsLayout(false)
            }
        }
        return insets
    }

    companion object : app.core.HomeActivityCompanion
}
