/*
 * Holds the last loaded shortcuts and builds the wellbeing initiative dialogs. A load fills
 * repository and passes the changed keys to every registered listener through update, and filter
 * drops keys that carry the launcher's own package. The companion methods fill a ChoiceSheet with
 * a header and then option rows. The suspend methods show sheets through iconCache: the migration
 * tip is marked as acknowledged only after its sheet returns, and the join prompt refuses to run
 * while the user takes part.
 */
package app.core

import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope
import app.core.DialogBuilderUtils.addHeader
import app.core.DialogBuilderUtils.addOption as addItem
import app.core.DialogBuilderUtils.highlight as formatSummary

class ShortcutRepo(val iconCache: ImageCache, val prefsStore: PrefsStore, val cache: IconCache,
        val scope: CoroutineScope, val marker: ShortcutMarker, val preferences: SettingsRepository,
        val sharedPreferences: SharedPreferences, val iconLoader: Callback, val packState: ThemedIconController,
        val historyStore: HistoryStore, val analytics: AnalyticsTracker) {
    /** What the shortcut load (PreferencesLoadCoroutine) reads with. */
    lateinit var loader: ShortcutLoader

    /** The shortcuts of the last load, by key (the profile's serial, the package and the id). */
    @JvmField
    var repository: Map<String, ShortcutInfo> = emptyMap()

    /** Told which shortcuts a load changed: the code (1 info, 2 added or changed, 3 gone, 4 disabled) and their keys. */
    @JvmField
    val shortcutListeners = ArrayList<(Int, List<String>) -> Unit>()

    /**
     * Listeners run in the order they were added, on the caller's thread, and with no listeners it
     * does nothing.
     */
    fun update(code: Int, keys: List<String>) = shortcutListeners.forEach { it(code, keys) }

    companion object {
        /** The keys of [keys] that are other apps' shortcuts (the launcher shows none of its own), in order. */
        @JvmStatic
        fun filter(repo: ShortcutRepo, keys: Set<String>): List<String> {
            // The slashes on both sides make the package match only a whole key segment: with
            // package a.b, key 0/a.b/x is dropped but 0/a.bc/x is kept. loader must be set first,
            // or the lateinit read throws.
            val own = "/" + repo.loader.context.packageName + "/"
            return keys.filter { !it.contains(own) }
        }

        @JvmStatic
        fun syncMigrationTip(dialog: ChoiceSheet) {
            // Rows appear in call order, the header first and then three options, and each option
            // gets a fresh Object() so no two rows share a key.
            addHeader(dialog,
                dialog.context.getText(R.string.wellbeing_initiative_v2_data_principles_header))
            // Only this row runs its description through formatSummary and gets a SwitchFunction
            // and 976; the next two pass plain text, null and 880.
            addItem(dialog, Object(),
                dialog.context.getText(R.string.wellbeing_initiative_v2_data_principles_transparency_title),
                formatSummary(dialog,
                    dialog.context.getText(R.string.wellbeing_initiative_v2_data_principles_transparency_description)),
                dialog.loadIcon(R.drawable.ic_ip_act_sliders), SwitchFunction(0), false, 976)
            addItem(dialog, Object(),
                dialog.context.getText(R.string.privacy_principle_no_misuse),
                dialog.context.getText(R.string.privacy_principle_no_misuse_summary),
                dialog.loadIcon(R.drawable.ic_ip_act_money_off), null, false, 880)
            addItem(dialog, Object(),
                dialog.context.getText(R.string.privacy_principle_identity_protection),
                dialog.context.getText(R.string.privacy_principle_identity_protection_summary),
                dialog.loadIcon(R.drawable.ic_ip_act_shield), null, false, 880)
        }

        @JvmStatic
        fun addGoals(dialog: ChoiceSheet) {
            addHeader(dialog,
                dialog.context.getText(R.string.wellbeing_initiative_v2_goals_header))
            val key = Object()
            val context = dialog.context
            val title = context.getText(R.string.wellbeing_initiative_v2_goals_share_results_title)
            val description = context.getText(R.string.wellbeing_initiative_v2_goals_share_results_description)
            val buttonText = context.getText(R.string.button_open_help_page)
            // Builds the share-results summary text with the help page button
            val textAction: SpannableTextAction = SpannableTextAction(description, buttonText, 1)
            // The action writes into builder, so invoke must run before builder.text is read for
            // the row.
            val builder = StyledTextBuilder(context)
            textAction.invoke(builder)
            addItem(dialog, key, title,
                builder.text, dialog.loadIcon(R.drawable.ic_ip_act_file), SwitchFunction(1), false, 976)
            addItem(dialog, Object(),
                context.getText(R.string.wellbeing_initiative_v2_goals_build_features_title),
                context.getText(R.string.wellbeing_initiative_v2_goals_build_features_description),
                dialog.loadIcon(R.drawable.ic_ip_act_lotus), null, false, 880)
        }
    }

    /**
     * The preference is written only after awaitSheet returns; if it throws, nothing is stored and
     * the tip counts as not acknowledged.
     */
    suspend fun acknowledgeMigrationTip() {
        awaitSheet(iconCache, SheetBuilderAction(4))
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Stores version 2 under this key and replaces any earlier value.
        editor.putInt("dralalio.launcher.key.WELLBEING_MIGRATION_TIP_ACKNOWLEDGED_VERSION", 2)
        // apply commits in the background and reports no failure to the caller.
        editor.apply()
    }

    /**
     * Hands the action to iconCache and ignores any result, whereas promptToJoin waits for one.
     */
    fun showJoinPrompt() {
        (iconCache as RemoteResponseService).send(ShortcutRepoAction(this, 3))
    }

    /**
     * Precondition: the user must not take part in the initiative, or it throws
     * IllegalArgumentException before any sheet is shown. Otherwise it returns the status of the
     * sheet's result.
     */
    suspend fun promptToJoin(source: String): Enum<*> {
        if ((cache as ParticipationState).isParticipating()) {
            throw IllegalArgumentException(
                "DWI join prompt should only be shown if the user does not participate in the initiative")
        } else {
            val action: DialogActionLambda = DialogActionLambda(source, 1, this)
            val result: SheetResult = (iconCache as RemoteResponseService).execute(action)
            return result.status
        }
    }
}
