package app.core

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.cancel

/**
 * The purchase screen while Pro is not bought: says so (or, with [verifying], that the purchase is
 * being checked), offers to ask Play again for the purchases, and a close button ([listener]).
 * Nothing here unlocks: only a purchase that Play reports through [router] does.
 */
class PurchaseLockedView(
    activity: PurchaseProActivity,
    private val verifying: Boolean,
    /** The accent colour of the restore button. */
    private val style: Int,
    private val router: PurchaseRouter,
    val analytics: AnalyticsLogger,
    private val listener: View.OnClickListener
) : PurchaseScreen(activity, R.layout.purchase_activity_locked), ScreenLifecycle {

    private val summaryView: TextView = root.findViewById(R.id.purchase_locked_summary)
    private val restoreButton: Button = root.findViewById(R.id.purchase_restore_button)
    private val closeButton: Button = root.findViewById(R.id.purchase_close_button)

    init {
        showState(if (verifying) PurchaseState.VERIFY else PurchaseState.LOCKED)
        restoreButton.backgroundTintList = ColorStateList.valueOf(style)
        restoreButton.setOnClickListener { askPlay() }
        closeButton.setOnClickListener(listener)
    }

    /** Asks Play again for the purchases; its answer reaches the activity through the billing holder. */
    private fun askPlay() {
        (router as BillingClientHolder).handlePurchase(null, 1)
    }

    private fun showState(state: PurchaseState) {
        summaryView.setText(
            if (state == PurchaseState.VERIFY) R.string.purchase_pro_verifying_summary
            else R.string.purchase_pro_locked_summary
        )
    }

    override fun onStart() {
    }

    /** Back from elsewhere (Play's purchase screen, for one): the purchases are asked for again. */
    override fun onResume() {
        askPlay()
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        scope.cancel()
    }

    override fun onPurchaseStateChanged(state: PurchaseState) {
        showState(state)
    }

    override suspend fun runEntrance() {
        root.alpha = 0f
        root.animate().alpha(1f).setInterpolator(Interpolators.ENTER).setDuration(300).awaitAnimationEnd()
    }

    override suspend fun runExit() {
        root.animate().alpha(0f).setInterpolator(Interpolators.EXIT).setDuration(250).awaitAnimationEnd()
        container.removeView(root)
        scope.cancel()
    }
}
