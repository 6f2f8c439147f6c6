package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import core.Page;
import kotlinx.coroutines.Job;

/**
 * The base screen: the home page that every other screen goes back to (the navigator's
 * resetToBase). It has no ViewFilter of its own (state null) and keeps the colors the header
 * gives the home list.
 */
public class HostSettings extends BaseLauncherNode {
    /** The job of the dialog the screen shows, if any; cleared before the dialog's result is dispatched. */
    public Job pendingJob;
    public Set colors = Collections.emptySet();
    /** IconSize keys of the overlays: the color's RGB and its alpha. */
    public List overlays = Collections.emptyList();
    /**
     * The most-used tutorial is to show: the stored SHOW_MOST_USED_TUTORIAL flag, on until the user
     * dismisses the tutorial, which clears both.
     */
    public boolean tutorialShown;

    public HostSettings(CalculatorViewModel args) {
        super(args, null, new int[0], false, null);
        tutorialShown = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);
    }

    /** The home page's tiles: one per app the navigator was handed. */
    @Override
    public List getChildren() {
        return getHost().pageItems(Page.HOME);
    }

    /** Shown again (resetToBase): the page is HOME. */
    @Override
    public void onActivated() {
        super.onActivated();
        getHost().publishPage(Page.HOME);
    }

    /**
     * Takes the result of the dialog the screen showed (its job already cleared) as the base
     * screen's selection and publishes it at once while this screen is on top. {@code mask} is the
     * Kotlin default-arguments mask the callers pass; every optional argument is left at its default.
     */
    public void dispatch(DialogState state, int mask) {
        Scheduler viewModel = getViewModel();
        viewModel.pendingValue = state;
        // Cleared so updateSelection publishes the new value instead of skipping it as already sent.
        viewModel.pending = false;
        updateSelection();
    }

    /** The home list's items as last taken (isReady), their count, and its adapter. */
    public Object[] entries = new Object[0];
    public int entryCount;
    public EntryAdapter adapter;

    /** Whether the home list shows this screen; if so, takes its items as they are shown now. */
    public boolean isReady() {
        if (!isSelected()) {
            return false;
        }
        ItemAdapter itemAdapter = getHost().itemAdapter;
        entries = itemAdapter.label.toArray();
        entryCount = entries.length;
        adapter = new EntryAdapter(itemAdapter);
        return true;
    }

    /** Takes the colors and, while this screen shows, has every shown item bound again with them. */
    public void applyColors(Set colors, List overlays) {
        this.colors = colors;
        this.overlays = overlays;
        if (isSelected()) {
            ItemAdapter adapter = getHost().itemAdapter;
            adapter.notifyRangeChanged(0, adapter.getItemCount());
        }
    }
}
