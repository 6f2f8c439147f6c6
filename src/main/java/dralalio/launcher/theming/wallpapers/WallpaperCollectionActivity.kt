/*
 * Shows a wallpaper collection as a grid that also holds link items, and expands a chosen
 * wallpaper into a full-screen preview that collapses back onto its tile. onCreate builds the
 * views, picks a system bar controller for the running API level, sets up the recycler, registers
 * two back callbacks and finally launches ThemeSetupJob. loadCollection shows the loading view and
 * fetches the manifest on the IO dispatcher through fetchManifest. On success it fills the
 * adapter; on an unreachable server it shows an error item and keeps at most one ReconnectTask in
 * loadJob. expandWallpaper and collapseWallpaper turn the preview back callback on and off, and
 * switch the bar styling between forced dark and the lightNavigationBar value captured in
 * onCreate.
 */
package dralalio.launcher.theming.wallpapers

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

import app.core.AbstractJob
import shared.ActionDispatcher
import shared.ActivityCallbacks
import shared.ActivityContext
import shared.BackPressCallback
import shared.CollapseAnimationListener
import shared.CollectionType
import shared.Coroutines
import app.core.DebugFlags
import shared.Delays
import shared.DependencyProvider
import shared.EndAction
import shared.ErrorAction
import shared.ErrorItem
import shared.ErrorReporter
import shared.ErrorReports
import app.core.IconMutex
import app.core.ItemAction
import shared.KeyboardController
import shared.LayoutCallback
import shared.LinkItem
import app.core.MessagingRegistry
import shared.MotionLayoutSupport
import shared.MultiRoleHolder
import shared.PreviewState
import shared.ReconnectTask
import shared.ResourceUtils
import shared.ResultContract
import shared.RubberBandEdgeEffectFactory
import shared.SharedElementTransitions
import shared.SmartSearchBox
import shared.StaticAction
import shared.SystemBarsControllerApi20
import shared.SystemBarsControllerApi23
import shared.SystemBarsControllerApi26
import shared.SystemBarsControllerApi30
import shared.SystemBarsControllerApi35
import shared.ThemeSetupJob
import shared.TileItem
import shared.ViewClickListener
import shared.ViewInsets
import shared.WallpaperAdapter
import shared.WallpaperJob
import shared.WindowSetup
import shared.themeProvider
import shared.activityComponent

import dralalio.launcher.R
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class WallpaperCollectionActivity : ActivityContext() {
    lateinit var bottomGuideline: Guideline
    /**
     * Set in onCreate from the light status bar flag; collapseWallpaper applies it to both the
     * status and navigation bars, undoing the false that onWallpaperExpanded forces on them.
     */
    var lightNavigationBar = false
    lateinit var loadingView: IconMutex
    lateinit var windowInsetsHelper: MessagingRegistry
    lateinit var headerTextView: TextView
    lateinit var floatingButton: FloatingActionButton
    /**
     * Holds the ReconnectTask job launched after an unreachable server. loadCollection starts a
     * new one only while this is null, and a successful load cancels it and clears it.
     */
    var loadJob: AbstractJob? = null
    lateinit var recyclerView: RecyclerView
    var wallpaperJob: WallpaperJob? = null
    lateinit var backCallback: BackPressCallback
    lateinit var rubberBandLayout: RubberBandLayout
    lateinit var expandedWallpaperView: ImageView
    lateinit var previewBackCallback: BackPressCallback
    /**
     * When non-null, collapseWallpaper animates the preview back onto this tile's thumbnail; when
     * null, the preview is simply hidden.
     */
    @JvmField var selectedTile: TileItem? = null
    lateinit var wallpaperAdapter: WallpaperAdapter
    @JvmField var hasPendingLoad = false
    lateinit var motionLayout: MotionLayoutRubberBandChild
    var previewState: PreviewState? = null
    /** The preview's state as a tapped wallpaper updates it (see ViewActionHandler case 17). */
    val settingsStore = app.core.StateHolder()
    lateinit var rootView: ViewGroup
    val collectionType: CollectionType = CollectionType.NIAGARA_WALLPAPERS
    /**
     * Each of these three is built on first read under a lock, so reads racing on different
     * threads still share one instance.
     */
    val collectionLoader by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 1))
    val errorReporter by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 2))
    val wallpaperHelper by
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 3))
    val themeHolder: MultiRoleHolder

    init {
        val provider = themeProvider()
        val component = activityComponent()
        // The cast throws ClassCastException if the theme provider is not a ThemeManager, so
        // construction fails rather than later use.
        themeHolder = MultiRoleHolder(19, provider as ThemeManager, component, false)
        // Runs at construction, before onCreate and before any view field is set.
        registerForResult(ActivityCallbacks(this), ResultContract(0))
    }

    override fun collectionType(): CollectionType = collectionType

    override fun rootLayout(): ViewGroup = rootView

    suspend fun loadCollection() {
        // The loading color is resolved from the onBackgroundColor attribute against the animation
        // view's own context.
        loadingView.show(
            ResourceUtils.resolveColor(
                (loadingView.animationView as LottieAnimationView).context,
                R.attr.onBackgroundColor,
                null,
                6,
            ),
        )
        // The links are built before the fetch so that both the success list and the error list
        // can include them.
        val links = buildList {
            add(
                LinkItem(
                    R.string.wallpaper_collection_external_wallpapers,
                    null,
                    R.drawable.ic_ip_act_launch,
                    ItemAction(this@WallpaperCollectionActivity, 2),
                ),
            )
            add(
                LinkItem(
                    R.string.klwp_integration,
                    R.string.klwp_integration_summary,
                    R.drawable.ic_ip_app_org_kustom_widget,
                    StaticAction(17),
                ),
            )
        }
        // Only ServerConnectionException becomes a failure here; any other exception escapes
        // loadCollection.
        val result = fetchManifest()
        result.onSuccess { manifest ->
            loadJob?.cancel(null)
            floatingButton.setOnClickListener(ViewClickListener(14, this))
            loadingView.hide()
            wallpaperAdapter.buildItems(emptyList(), manifest.wallpapers, links)
            // Jump back to the top after the whole item list has been replaced.
            recyclerView.layoutManager?.scrollToPosition(0)
            loadJob = null
        }
        // A successful result has no exception, so the method ends here after the onSuccess block.
        val error = result.exceptionOrNull() ?: return
        // This cast cannot fail, because fetchManifest wraps only ServerConnectionException.
        val connectionError = error as ServerConnectionException
        val errorItem = ErrorItem(ErrorAction(this, 14, connectionError))
        // Waits 500 ms before the loading view is swapped for the error state.
        Delays.delay(500L)
        loadingView.hide()
        // Only an unreachable server gets the error item and a retry job; every other connection
        // error is sent to the error reporter and the list is left as it was.
        if (connectionError is ServerUnreachableException) {
            wallpaperAdapter.buildItems(listOf(errorItem), emptyList(), links)
            // The null check keeps at most one reconnect job alive at a time.
            if (loadJob == null) {
                loadJob = Coroutines.launch(
                    Coroutines.lifecycleScope(this),
                    null,
                    ReconnectTask(this, null),
                    3,
                )
            }
        } else {
            ErrorReports.report(errorReporter as ErrorReporter, connectionError)
            loadingView.hide()
        }
    }

    /**
     * Forces both system bars to the non-light style for the full-screen image. The action button
     * appears when the wallpaper policy flag is off or the wallpaper manager allows setting
     * wallpapers; with the flag on and setting not allowed, it stays hidden.
     */
    fun onWallpaperExpanded(showLoading: Boolean) {
        val insetsHelper = windowInsetsHelper
        insetsHelper.controller.setLightStatusBars(false)
        insetsHelper.controller.setLightNavigationBars(false)
        val themeManager = themeProvider() as ThemeManager
        if (!DebugFlags.wallpaperPolicySupported || themeManager.wallpaperManager.isSetWallpaperAllowed) {
            floatingButton.show()
        }
        if (showLoading) {
            loadingView.show(-1)
        }
    }

    // Only connection failures become a failed result; anything else is rethrown
    suspend fun fetchManifest(): Result<WallpaperCollectionManifest> =
        try {
            Result.success(
                Coroutines.withContext(Dispatchers.IO, ManifestDownloadTask(this, null)),
            )
        } catch (e: ServerConnectionException) {
            Result.failure(e)
        }

    /**
     * The theme is chosen before setContentView, so the layout inflates with the black or default
     * style.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTheme(
            if (((themeProvider() as ThemeManager).themeHolder.owner as ThemeManager).useBlackAsDarkTheme) R.style.DefaultTheme_Black
            else R.style.DefaultTheme,
        )
        getTheme().applyStyle(R.style.ThemeOverlay_Navbar_Transparent, true)
        // The window draws behind the system bars; insets reach the views through the listener set
        // on rootView below.
        WindowSetup.setFitsSystemWindows(window, false)
        setContentView(R.layout.wallpapers_activity)
        rootView = findViewById(R.id.root_view)
        val activityWindow = window
        val decorView = window.decorView
        val insetsHelper = MessagingRegistry()
        val keyboardController = KeyboardController(decorView)
        // Pick the system bar controller matching the running API level
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 35) {
            insetsHelper.controller = SystemBarsControllerApi35(activityWindow, keyboardController)
        } else if (sdkInt >= 30) {
            insetsHelper.controller = SystemBarsControllerApi30(activityWindow, keyboardController)
        } else if (sdkInt >= 26) {
            insetsHelper.controller = SystemBarsControllerApi26(activityWindow, keyboardController)
        } else if (sdkInt >= 23) {
            insetsHelper.controller = SystemBarsControllerApi23(activityWindow, keyboardController)
        } else {
            insetsHelper.controller = SystemBarsControllerApi20(activityWindow, keyboardController)
        }
        windowInsetsHelper = insetsHelper
        bottomGuideline = findViewById(R.id.guideline_bottom)
        rubberBandLayout = findViewById(R.id.rubber_band_layout)
        headerTextView = findViewById(R.id.header_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        loadingView = IconMutex(
            12,
            Coroutines.lifecycleScope(this),
            findViewById<LottieAnimationView>(R.id.loading_animation_view),
            false,
        )
        expandedWallpaperView = findViewById(R.id.wallpaper_expanded)
        floatingButton = findViewById(R.id.large_fab)
        val settingsLockButton = findViewById<View>(R.id.toolbar_background)
        motionLayout = findViewById(R.id.motion_layout)
        MotionLayoutSupport.configure(motionLayout, ActionDispatcher(4))
        motionLayout.setRubberBandLayout(rubberBandLayout)
        recyclerView.setEdgeEffectFactory(RubberBandEdgeEffectFactory(rubberBandLayout))
        ViewInsets.setOnApplyWindowInsetsListener(rootView, ActivityCallbacks(this))
        // The masked flag equals the flag only when the decor view requests a light status bar,
        // and only then, with lightStatusBarSupported set, is this true.
        lightNavigationBar =
            DebugFlags.lightStatusBarSupported &&
                (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        wallpaperAdapter = WallpaperAdapter(this, this)
        recyclerView.apply {
            val wallpaperLayoutManager: GridLayoutManager = WallpaperLayoutManager(this@WallpaperCollectionActivity, rubberBandLayout)
            wallpaperLayoutManager.spanSizeLookup =
                LayoutCallback(this@WallpaperCollectionActivity, wallpaperLayoutManager, 1)
            layoutManager = wallpaperLayoutManager
            adapter = wallpaperAdapter
            // If the recycler already has a valid layout, its offset is applied now; otherwise the
            // layout change listener applies it once a layout happens.
            if (
                isLaidOut && !isLayoutRequested
            ) {
                if (settingsLockButton != null) {
                    val height = settingsLockButton.height
                    // The clip starts halfway down the header while the padding adds the header's
                    // full height; with clipToPadding off, rows scroll under the header. Example:
                    // a 120 px header clips from y=60 and adds 120 px of top padding.
                    clipBounds = Rect(0, height / 2, width, Integer.MAX_VALUE)
                    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
                    clipToPadding = false
                }
            } else {
                addOnLayoutChangeListener(
                    SmartSearchBox(settingsLockButton, this, 3)
                )
            }
        }
        // Two callbacks are registered: this one is built with 1 and the preview one with 0.
        // expandWallpaper enables the preview one and collapseWallpaper disables it.
        val callback = BackPressCallback(1, ItemAction(this, 0))
        backDispatcher().addCallback(this, callback)
        backCallback = callback
        val previewCallback = BackPressCallback(0, ItemAction(this, 1))
        backDispatcher().addCallback(this, previewCallback)
        previewBackCallback = previewCallback
        // Launched after every lateinit view field has been assigned, since reading one earlier
        // would throw UninitializedPropertyAccessException.
        Coroutines.launch(Coroutines.lifecycleScope(this), null,
            ThemeSetupJob(this, null), 3)
    }

    /**
     * Gaining focus hides the system bars; losing it shows them again through showSystemBars(1).
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            windowInsetsHelper.controller.hideSystemBars()
            return
        }
        windowInsetsHelper.controller.showSystemBars(1)
    }

    /**
     * Shows the preview expanded in full at once, without the animation from its tile: the expanded
     * view at its own place and size, its back handler on, and the bars and action button set as
     * onWallpaperExpanded sets them (without the loading view).
     */
    fun expandWallpaper() {
        val view = expandedWallpaperView
        view.x = 0f
        view.y = 0f
        view.scaleX = 1f
        view.scaleY = 1f
        view.visibility = View.VISIBLE
        // Turning this on lets back presses reach the preview callback while the preview is shown.
        previewBackCallback.isEnabled = true
        onWallpaperExpanded(false)
    }

    /**
     * Hides the action button and loading view, turns off the preview back callback and restores
     * the bar style saved in onCreate. With a selected tile it animates the preview back onto the
     * tile; without one it only hides the preview.
     */
    fun collapseWallpaper() {
        floatingButton.hide()
        loadingView.hide()
        previewBackCallback.isEnabled = false
        val insetsHelper = windowInsetsHelper
        insetsHelper.controller.setLightStatusBars(lightNavigationBar)
        insetsHelper.controller.setLightNavigationBars(lightNavigationBar)
        val tile = selectedTile
        if (tile != null) {
            val view = expandedWallpaperView
            val endAction = EndAction(15, tile)
            // The measurement links the expanded view to the tile thumbnail, giving the scale, the
            // two clips and the bounds the view moves to.
            val layoutMorph = SharedElementTransitions.measure(tile.thumbnailView, view)
            val animatorSet = AnimatorSet()
            // The radius is 16 dp in pixels, divided by the scale because the clip is drawn before
            // the view is scaled. Example: at density 2.75 that is 44 px, and at scale 0.25 the
            // clip uses 176 px, which shows as 44 px on screen.
            val cornerRadius = 16 * view.resources.displayMetrics.density
            val scale = layoutMorph.scale
            val collapsedClip = layoutMorph.collapsedClip
            val expandedClip = layoutMorph.expandedClip
            val builder = animatorSet.play(
                SharedElementTransitions.clipAnimator(view, expandedClip, collapsedClip, 0f, cornerRadius / scale),
            )
            val targetBounds = layoutMorph.targetBounds
            // Position and scale animate together with the clip in one set, so they all finish
            // together after 250 ms.
            builder.with(ObjectAnimator.ofFloat(view, View.X, targetBounds.left))
            builder.with(ObjectAnimator.ofFloat(view, View.Y, targetBounds.top))
            builder.with(ObjectAnimator.ofFloat(view, View.SCALE_X, scale))
            builder.with(ObjectAnimator.ofFloat(view, View.SCALE_Y, scale))
            // The listener receives the view, the expanded clip and the tile's end action to run
            // when the animation ends.
            animatorSet.addListener(CollapseAnimationListener(view, expandedClip, endAction))
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.duration = 250L
            animatorSet.start()
            return
        }
        // With no tile to return to, the preview is hidden without an animation.
        expandedWallpaperView.visibility = View.INVISIBLE
    }

    companion object
}
