/*
 * Brings the purchase screen in line with the holder's membership value while holding the
 * repository lock. When that value differs from the one last shown, it updates the old presenter
 * host and chooses the locked or unlocked state. If the state changed, it also swaps the overlay
 * visibility and the state controller. It then builds a new presenter host for the value. The lock
 * is released in finally even if a step throws, and the current presenter host is released
 * afterwards.
 */
package app.core

import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity

class PurchaseProStateCoroutine(
    private val activity: PurchaseProActivity
) {

    suspend fun run() {
        // Held across the whole compare-and-update, so shownDate, the state and the controller
        // change under one lock.
        activity.purchaseRepository.lock()
        try {
            val member = activity.purchaseHolder.memberSinceDate
            // Equal values skip every update, so a repeated run with an unchanged value only
            // reaches the release at the end.
            if (activity.shownDate != member) {
                activity.shownDate = member
                activity.presenterHost?.update()

                // Only the PURCHASED flag unlocks; any other value maps to LOCKED.
                val newState = if (member == PurchaseFlag.PURCHASED) {
                    PurchaseState.UNLOCKED
                } else {
                    PurchaseState.LOCKED
                }

                if (newState != activity.purchaseState) {
                    activity.lockOverlay.visibility = when (newState) {
                        PurchaseState.NONE -> View.VISIBLE
                        else -> View.GONE
                    }

                    activity.purchaseState = newState

                    activity.stateController?.refresh()
                    activity.stateController?.applyState()

                    val controller = when (newState) {
                        PurchaseState.NONE -> null
                        PurchaseState.LOCKED -> PurchaseLockedView(
                                activity,
                                false,
                                activity.lockedArgs.style,
                                activity.lockedArgs.router,
                                activity.lockedArgs.analytics,
                                activity.lockedArgs.listener
                        )
                        PurchaseState.UNLOCKED -> PurchaseUnlockedView(
                                activity,
                                activity.unlockedArgs.router,
                                activity.unlockedArgs.palette,
                                activity.unlockedArgs.client
                        )

                        PurchaseState.VERIFY -> PurchaseLockedView(
                                activity,
                                true,
                                activity.lockedArgs.style,
                                activity.lockedArgs.router,
                                activity.lockedArgs.analytics,
                                activity.lockedArgs.listener
                        )
                    }

                    // The new controller is stored before start and onAttach, so onAttach reaches
                    // it through the field; when it is null, both calls are skipped.
                    activity.stateController = controller
                    controller?.start()
                    activity.stateController?.onAttach()
                }
                activity.presenterHost =
                        PurchaseProActivity.createPresenterHost(
                                activity,
                                member
                        )
            }
        } finally {
            activity.purchaseRepository.unlock(null)
        }
        // Runs outside the lock on whichever host is current here, which after a change is the one
        // just created.
        activity.presenterHost?.release()
    }
}
