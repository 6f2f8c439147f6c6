/*
 * Moves an item into a folder only after a confirmed reminder and, for the ALL filter, only when
 * the pro unlock is present. moveToFolder asks confirmReminder first, then loadItems picks a
 * ViewFilter that decides whether to move, show the paywall or stop. moveTo obtains the item,
 * applies the destination-specific change and then runs PinShortcutBlock. showProBenefits
 * separately fills a choice sheet and offers a purchase only to users without the unlock.
 */
package app.core

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.withContext

class ProUpgradeController(
    @JvmField
    val scope: ActionHost,
    val billing: Analytics,
    val repository: PurchaseRouter,
    val dataSource: ImportStore,
    val host: ClockRepository,
    val context: Context,
) {

    suspend fun moveToFolder(): Folder? {
        if (!confirmReminder()) {
            return null
        }
        // Null comes back when the reminder is declined, the filter is null or not a folder, the
        // paywall is shown, or moveTo fails.
        return when (loadItems()) {
            ViewFilter.ALL ->
                if (!billing.getSettings().isUnlocked) {
                    showPaywall()
                    return null
                } else {
                    moveTo(ViewFilter.ALL)
                }

            ViewFilter.SHORTCUTS ->
                moveTo(ViewFilter.SHORTCUTS)

            ViewFilter.PINNED_SHORTCUTS ->
                moveTo(ViewFilter.PINNED_SHORTCUTS)
            null ->
                null
            // The screens' filters (search, yearly usage, ...) are no folder: nothing is moved.
            else ->
                null
        }
    }

    suspend fun loadItems(): ViewFilter? {
        // The fetched payload is converted into the ViewFilter that moveToFolder branches on.
        val result = scope.fetch(BackupDialogFunction(8))
        return result.payload.toItems()
    }

    /**
     * Any outcome other than EventItem.POSITIVE counts as declined.
     */
    suspend fun confirmReminder(): Boolean =
        withContext(
            scope,
            ProBlock(this, 1),
        ) == EventItem.POSITIVE

    private suspend fun moveTo(destination: ViewFilter): Folder? {
        val item = dataSource.syncPinnedShortcuts()
        // A null item shows the unknown-error toast and stops before any folder change.
        if (item == null) {
            ArrayFactory.showToast(context, R.string.error_unknown, context, 0)
            return null
        }
        // PINNED_SHORTCUTS keeps the item returned by setPinned, while SHORTCUTS hands the item to
        // the folder handler and keeps the original.
        val result = when (destination) {
            ViewFilter.PINNED_SHORTCUTS ->
                dataSource.setPinned(item, true)

            ViewFilter.SHORTCUTS -> {
                host.folderHandler.acceptFolderItem(item)
                item
            }

            else ->
                throw SwitchCaseException("Illegal folder destination $destination")
        }
        // This runs only after a successful move, on the item that is returned.
        withContext(scope, PinShortcutBlock(result, 0))
        return result
    }

    fun showPaywall() {
        // This uses ProBlock with 0, whereas confirmReminder uses 1.
        scope.observe(ProBlock(this, 0))
    }

    fun showProBenefits(
        dialog: ChoiceSheet,
    ) {
        with(dialog) {
            setMessage(context.getText(R.string.pop_up_pro_benefit_message))
            addItem(
                Unit,
                title = context.getText(R.string.pop_up_pro_benefit_widgets_title),
                message = context.getText(R.string.pop_up_pro_benefit_widgets_message),
                icon = getDrawable(R.drawable.ic_ip_act_widget),
            )
            addItem(
                Unit,
                title = context.getText(R.string.pop_up_pro_benefit_universal_title),
                message = context.getText(R.string.pop_up_pro_benefit_universal_message),
                icon = getDrawable(R.drawable.ic_ip_act_category),
            )
            val product = billing.getSettings()
                .takeIf { !it.isUnlocked }
                ?.let { repository.queryProduct(4, false) }
                ?: return
            addAction(product.title, product.message) {
                product.purchase()
            }
        }
    }

}
