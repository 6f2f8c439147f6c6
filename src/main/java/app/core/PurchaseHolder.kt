package app.core

import androidx.lifecycle.lifecycleScope
import dralalio.launcher.purchase.ui.PurchaseProActivity

import kotlinx.coroutines.launch

/**
 * The Pro page's display state: whether it is shown as unlocked. It is only what the page shows;
 * no Pro check reads it, and [refresh] shows the page again from the purchases that Play reported.
 */
class PurchaseHolder(private val activity: PurchaseProActivity) {

    @JvmField var unlocked = false

    /** Shows the page again. */
    fun refresh() {
        activity.lifecycleScope.launch { PurchaseProStateCoroutine(activity).run() }
    }
}
