/*
 * Runs the voting screen. On resume it gathers votable app items, then builds a list of info rows,
 * the current selection, suggestions and hidden apps. The list is rebuilt whenever the selection
 * or the hide-apps toggle changes. Checkbox changes reach onVoteChanged, which edits selectedItems
 * and calls notifyItemsChanged, and that rebuild goes through buildItems. The action button sends
 * the selection to the back end and, on success, sets the state that getSelectedState returns.
 * Until the load in onResume finishes, hasVotes is false and buildItems yields empty lists.
 */
package app.core

import core.LocationFilter
import app.core.CalculatorViewModel as EventBus
import android.content.Context
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.icon.anycon_voting.AppVoteRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.LinkedHashSet

class VotingPresenter(
    eventBus: EventBus,
    private val votingPeriod: WidgetBinder,
    private val navigator: ScreenNavigator,
    private val analytics: Presenter,
    private val shortcutStore: ShortcutStore
): ScreenPresenter(eventBus, LocationFilter.ANYCON_VOTING), VotingScreenContract {

    /**
     * A section spec with only a small circle icon, shared by the title row and the info and count
     * rows.
     */
    private val circleIconHeader = SectionHeader(iconRes = R.drawable.ic_circle_small)
    private val selectionHeader = SectionHeader(R.drawable.ic_ip_act_done,
        text = context.getString(R.string.section_current_selection))
    private val suggestionsHeader = SectionHeader(R.drawable.ic_ip_act_suggestion,
        text = context.getString(R.string.add_favorites_suggestions_title))
    private val blacklistHeader = SectionHeader(R.drawable.ic_ip_act_eye_crossed,
        text = context.getString(R.string.category_blacklist))

    private val oneVoteInfo = shortcutStore.build(R.string.voting_screen_info_one_vote,
        iconRes = R.drawable.ic_ip_act_info, settings = circleIconHeader, dividerEnabled = true)
    private val daysRemainingInfo = run {
        // remaining time rounded up to whole days
        val totalDays = votingPeriod.run {
            // Example: 1.5 days is 129,600,000 ms; integer division gives 1 and the nonzero
            // remainder adds 1, so 2 days are shown, while exactly 172,800,000 ms gives 2.
            totalMillis / DAY_MS + (if (totalMillis % DAY_MS == 0L) 0 else 1)
        }
        shortcutStore.build(text = context.getString(R.string.voting_screen_info_days_remaining, totalDays), iconRes = R.drawable.ic_ip_act_calendar, settings = circleIconHeader, dividerEnabled = true)
    }
    /**
     * Set only after the first load in onResume; while it is false, buildItems returns two empty
     * lists.
     */
    private var hasVotes = false
    /**
     * The action runs only when the row is clicked, long after construction, and switches
     * buildItems from this single row to one row per hidden item.
     */
    private val hideAppsItem = shortcutStore.build(R.string.hide_apps_select,
            iconRes = R.drawable.ic_ip_act_eye_crossed, settings = blacklistHeader, dividerEnabled = true,
            action = {
                hideAppsEnabled = true
                notifyItemsChanged()
            })
    private var hideAppsEnabled = false
    /**
     * An insertion-ordered set, so checking the same item twice keeps one entry; buildItems
     * re-sorts it by label for display.
     */
    private val selectedItems = LinkedHashSet<AppVoteItem>()
    private var suggestedItems: List<AppVoteItem> = listOf()
    private var blacklistedItems: List<AppVoteItem> = listOf()
    private var hiddenItems: List<AppVoteItem> = listOf()
    private val selectionState = ClickListenerSpec(false, 0)
    private val votedState = VotedState(R.drawable.ic_ip_act_vote_sent, 3,
        context.getString(R.string.all_done), false)
    private var selectedState: VotedState? = null

    /**
     * Each presenter takes the next value from counter, and it becomes the actionId of the vote
     * count row.
     */
    private val id = counter.getAndIncrement()

    override fun onResume() {
        super.onResume()
        // hasVotes is set only after suggestedItems is assigned, so the first non-empty build
        // already includes the suggestions.
        scope.launch {
            suggestedItems = loadVotableItems()
            hasVotes = true
            notifyItemsChanged()
        }
    }

    // Collects the votable items of the direct anycons, of every loaded anycon list and of the apps.
    private suspend fun loadVotableItems(): List<AppVoteItem> = buildSet {
        // Because results go into a set, an item found in several sources appears once, at its
        // first position: direct anycons first, then lists, then apps.
        for (item in anycons.votableAnycons.items) {
            toVotableItem(item)?.let { add(it) }
        }
        anycons.votableAppsLists.forEach { list ->
            val loaded = list.resolveAndLoad(anycons)
            // A list whose resolveAndLoad returns null adds nothing, and loading continues with
            // the next list.
            if (loaded != null) {
                for (item in loaded.items) {
                    toVotableItem(item)?.let { add(it) }
                }
            }
        }
        for (item in anycons.votableApps.items) {
            toVotableItem(item)?.let { add(it) }
        }
    }.toList()

    private fun toVotableItem(item: BaseIconLoader): AppVoteItem? {
        // Only AppVoteItem instances whose package name is not a key of ExclusionList.excluded
        // qualify; anything else maps to null, and the callers drop it.
        if (item is AppVoteItem && !ExclusionList.excluded.containsKey(item.key.packageName)) {
            return item
        }
        return null
    }

    fun refreshItem(item: BaseIconLoader, spec: ClickListenerSpec) {
        val list = displayedRows
        // Every matching row is updated, so an item shown in several rows changes in each of them;
        // the payload 1 asks the adapter for a partial rebind rather than a full one.
        for (i in list.indices) {
            val row = list[i]
            if (row is CheckableRow && row.loader == item) {
                if (row.clickSpec == spec) {
                    // a checked row stays checked only in the locked state, an unchecked one gets checked
                    row.checked = if (row.checked) row.state == RowState.LOCKED else true
                    listAdapter().adapter.notifyItemChanged(i, 1)
                }
            }
        }
    }

    override suspend fun buildItems() = if (hasVotes) {
        ItemListBuilder().apply {
            primary(HeaderRow(host.headerHeight))
            primary(SectionHeader2(context, R.string.anycons_voting_title,
                R.string.voting_screen_description, section = circleIconHeader))
            primary(oneVoteInfo)
            primary(daysRemainingInfo)
            // Shows the number of chosen apps against 5.
            primary(shortcutStore.build(text = context.getString(R.string.x_out_of_x_votes,
                selectedItems.size, 5),
                    iconRes = R.drawable.ic_ip_cat_email, settings = circleIconHeader, dividerEnabled = true, actionId = id))
            // Selected items are sorted by label text, so their order does not depend on pick
            // order; suggestions then skip any selected item, so no app appears in both sections.
            selectedItems.sortedWith { a, b -> a.label.toString().compareTo(b.label.toString()) }.forEach {
                primary(it.createItem(1, selectionHeader, true))
            }
            suggestedItems.forEach {
                if (it !in selectedItems) primary(it.createItem(1, suggestionsHeader, false))
            }
            blacklistedItems.forEach {
                // Blacklisted and hidden items take their checked state from the selection and
                // pass section 0 instead of 1.
                primary(it.createItem(0, it.hiddenItemForId, it in selectedItems))
            }
            if (!hideAppsEnabled) {
                // Until the hide-apps row is clicked, hidden items collapse into that one row,
                // which is left out when there are none.
                if (hiddenItems.isNotEmpty()) primary(hideAppsItem)
            } else hiddenItems.forEach {
                primary(it.createItem(0, blacklistHeader, it in selectedItems))
            }
        }.let { ItemLists(it.primaryItems, it.secondaryItems) }
    } else ItemLists(emptyList(), emptyList())

    private fun AppVoteItem.createItem(section: Int, settings: SectionSpec, checked: Boolean): ToggleItem {
        // The section number goes with the item into stableItemId; every row gets selectionState
        // as its click spec and this presenter as its listener.
        val itemId = stableItemId(this, section)
        return ToggleItem(context, this, null, itemId, settings, this@VotingPresenter,
                selectionState, checked, false, networkClient)
    }

    override fun onVoteChanged(item: BaseIconLoader, checked: Boolean, spec: ClickListenerSpec): Boolean {
        if (item !is AppVoteItem) return false
        scope.launch {
            // The set edit and the rebuild both run inside scope; the method itself returns false
            // in every case.
            if (checked) selectedItems += item else selectedItems -= item
            notifyItemsChanged()
        }
        return false
    }

    override fun getSelectedState(): VotedState? = selectedState

    override fun onActionClick(view: View) {
        scope.launch {
            // An empty selection sends nothing and leaves selectedState unchanged.
            if (selectedItems.isEmpty()) return@launch
            // The votes go to the back end as their apps' ids (AppVoteRecord); a refusal shows the
            // error and leaves the selection as it was.
            val votes = selectedItems.map { SwitchFunction(16).invoke(AppVoteRecord(it.key.packageName)) as String }
            // The send runs on Dispatchers.IO, and a false result shows the unknown-error toast.
            if (!withContext(Dispatchers.IO) { LinkBackend.sendVotes(votes) }) {
                Checks.showToast(context, R.string.error_unknown, context, 0)
                return@launch
            }
            // Only a successful send sets selectedState, which getSelectedState then returns; the
            // rebuild makes the change visible.
            selectedState = votedState
            notifyItemsChanged()
        }
    }

    /**
     * The summary repeats the count text and is built disabled.
     */
    override fun buildSummary() = SummaryState(
        context.getString(R.string.x_out_of_x_votes, selectedItems.size, 5), enabled = false)

    companion object {
        // Milliseconds per day (86,400,000), used for the rounded-up division of
        // votingPeriod.totalMillis.
        private const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}
