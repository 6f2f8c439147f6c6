package dralalio.launcher.purchase.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.core.ActivityContext
import app.core.AnalyticsLogger
import app.core.BillingClientHolder
import app.core.LicenseType
import app.core.OfferLoader
import app.core.PresenterHost
import app.core.PurchaseFlag
import app.core.PurchaseHolder
import app.core.PurchaseHaptics
import app.core.PurchasePresenterHost
import app.core.PurchaseProStateCoroutine
import app.core.PurchaseRepository
import app.core.PurchaseRouter
import app.core.PurchaseScreen
import app.core.PurchaseState
import dralalio.launcher.R
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.koin.android.ext.android.get

/**
 * The Pro purchase screen. It shows the locked screen until Play reports a completed purchase
 * (through the billing holder's purchases, which [PurchaseProStateCoroutine] reads each time they
 * change), and the unlocked card after that. Nothing else sets the state.
 */
class PurchaseProActivity : ActivityContext() {

    /** What the locked screen is made with. */
    class LockedArgs(
        @JvmField val style: Int,
        @JvmField val router: PurchaseRouter,
        @JvmField val analytics: AnalyticsLogger,
        @JvmField val listener: View.OnClickListener
    )

    /** What the unlocked screen is made with. */
    class UnlockedArgs(
        @JvmField val router: ColorPalette,
        @JvmField val palette: PurchaseRepository,
        @JvmField val client: PurchaseHaptics
    )

    /** The completed purchases as Play reported them. */
    lateinit var purchaseHolder: PurchaseRepository

    /** Held for the whole of one state update, so updates don't overlap. */
    val purchaseRepository: Mutex = Mutex()

    /** The purchase status the screen was last updated for; null before the first update. */
    var shownDate: PurchaseFlag? = null
    var presenterHost: PresenterHost? = null
    var purchaseState: PurchaseState = PurchaseState.NONE
    var stateController: PurchaseScreen? = null

    /** Covers the screen until the first state is shown. */
    lateinit var lockOverlay: View
    lateinit var purchaseContainer: ViewGroup
    lateinit var loadingView: View
    lateinit var lockedArgs: LockedArgs
    lateinit var unlockedArgs: UnlockedArgs
    /** The page's display state (not a purchase check). */
    lateinit var holder: PurchaseHolder

    companion object {
        /** The presenter host of [flag]; it shows the activity's loading view while loading. */
        @JvmStatic
        fun createPresenterHost(activity: PurchaseProActivity, flag: PurchaseFlag): PresenterHost =
            PurchasePresenterHost(activity, flag, activity.loadingView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_activity)
        purchaseContainer = findViewById(R.id.purchase_container)
        lockOverlay = findViewById(R.id.purchase_lock_overlay)
        loadingView = findViewById(R.id.purchase_loading_view)

        val billing = get<PurchaseRouter>() as BillingClientHolder
        purchaseHolder = PurchaseRepository(billing)
        val palette = get<WallpaperThemeManager>().getColorPalette()
        lockedArgs = LockedArgs(palette.accentColor, billing, get<AnalyticsLogger>(), View.OnClickListener { finish() })
        unlockedArgs = UnlockedArgs(palette, purchaseHolder, PurchaseHaptics(this))
        holder = PurchaseHolder(this)
        lifecycleScope.launch { OfferLoader(holder, arrayListOf(LicenseType.YEARLY, LicenseType.LIFETIME)).invoke(this) }

        // Each answer from Play (the first is the empty list held until Play answers) updates the screen.
        billing.purchases.observe(this) {
            lifecycleScope.launch { PurchaseProStateCoroutine(this@PurchaseProActivity).run() }
        }
        billing.handlePurchase(null, 1)
    }

    override fun onStart() {
        super.onStart()
        stateController?.onStart()
    }

    override fun onResume() {
        super.onResume()
        stateController?.onResume()
    }

    override fun onPause() {
        stateController?.onPause()
        super.onPause()
    }

    override fun onStop() {
        stateController?.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        stateController?.onDestroy()
        super.onDestroy()
    }
}
