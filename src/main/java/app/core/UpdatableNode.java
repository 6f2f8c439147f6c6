package app.core;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

public abstract class UpdatableNode extends BaseLauncherNode implements SettingStateObserver, BaseDrawerFragment {
    public final boolean isTopLevel;
    /** Makes each app row of the page into the row its list shows (AppDrawerFragment's apps). */
    public final ItemConverter itemConverter = new ItemConverter();
    /** What the page's list opens with: its "All apps" header. */
    public final DisplayConfig displayConfig;
    public boolean pendingUpdate;
    public AbstractJob updateJob;

    /**
     * Both constructors leave isTopLevel true, so isEnabled returns true unless overridden.
     */
    public UpdatableNode(CalculatorViewModel viewModel, ViewFilter viewFilter, int[] iArr, boolean z, BaseLauncherNode baseLauncherNode) {
        super(viewModel, viewFilter, iArr, z, baseLauncherNode);
        this.isTopLevel = true;
        this.displayConfig = new DisplayConfig(context);
    }

    public UpdatableNode(CalculatorViewModel viewModel, ViewFilter viewFilter, int[] iArr, boolean z, BaseLauncherNode baseLauncherNode, int i) {
        // Bits 4, 8 and 16 of i select defaults: an empty array, false, and the navigator's
        // current screen.
        this(viewModel, viewFilter, (i & 4) != 0 ? new int[0] : iArr, (i & 8) != 0 ? false : z, (i & 16) != 0 ? ((ScreenNavigator) viewModel.navigatorLazy.getValue()).currentScreen : baseLauncherNode);
    }

    public abstract Object loadItems(Continuation continuation);

    @Override
    public void onItemsUpdated(LoadedResult loadedResult, List list, List list2, List list3, List list4, boolean z) {
        // A true flag skips the refresh.
        if (z) {
            return;
        }
        update();
    }

    @Override
    public void attachToRegistry() {
        super.attachToRegistry();
        if (this instanceof AppDrawerFragment) {
            startUpdateJob();
        }
    }

    /**
     * An unselected AppDrawerFragment defers the refresh; onActivated runs it later.
     */
    public final void scheduleUpdate() {
        if ((this instanceof AppDrawerFragment) && !isSelected()) {
            this.pendingUpdate = true;
        } else {
            update();
        }
    }

    public boolean isEnabled() {
        return this.isTopLevel;
    }

    /** The preferences the page reads its settings from. */
    public final SharedPreferences getCurrentItem() {
        return this.prefs;
    }

    /**
     * The launcher's items in the app drawer's order, as the store the screens sync with keeps
     * them (the model's sorted list); a page reads it off the main thread.
     */
    public final List<BaseIconLoader> loadAll() {
        return (List<BaseIconLoader>) syncStore.getSortedItems();
    }

    /**
     * Sets the page up before its first showing: its rows are read from the model and the
     * preferences when it is first activated (onActivated runs the pending update).
     */
    public final void initPreferences() {
        this.pendingUpdate = true;
    }

    /** The list the pages are shown in: the host's list view. */
    public final ItemRecyclerView drawerView() {
        return getHost().recyclerView;
    }

    /** Loads the page's rows again (later, for an app drawer that is not on screen). */
    public final void refreshItems() {
        scheduleUpdate();
    }

    @Override
    public void onActivated() {
        if ((this instanceof AppDrawerFragment) && !this.pendingUpdate) {
            super.onActivated();
            return;
        }
        // Runs the deferred refresh before normal activation.
        this.pendingUpdate = false;
        update();
        super.onActivated();
    }

    @Override
    public void onDataChanged(Set set, Set set2, Set set3) {
        update();
    }

    @Override
    public void clearDirty() {
        this.dirty = false;
        // AppDrawerFragment keeps its running update job when cleared.
        if (!(this instanceof AppDrawerFragment)) {
            AbstractJob abstractJob = this.updateJob;
            if (abstractJob != null) {
                abstractJob.cancel(null);
            }
            this.updateJob = null;
        }
    }

    public final void startUpdateJob() {
        // Other nodes that are unselected or dirty only mark an update as pending.
        if (!isSelected() || this.dirty) {
            if (!(this instanceof AppDrawerFragment)) {
                this.pendingUpdate = true;
                return;
            }
        }
        // Cancels the previous job so only one update runs at a time.
        AbstractJob abstractJob = this.updateJob;
        if (abstractJob != null) {
            abstractJob.cancel(null);
        }
        this.updateJob = CoroutineLauncher.launch(this.binder, null, new UpdateBlock(this, null), 3);
    }

    public void handleEvent(Event event) {
        startUpdateJob();
    }

    public void update() {
        startUpdateJob();
    }

    @Override
    public void onReleased() {
        if (isEnabled()) {
            scheduleUpdate();
        }
    }

    /** The purchase model's state changed (registered through BitmapCache.bind): rows that depend on it are loaded again. */
    @Override
    public void onStateChanged(ChangeEvent event) {
        refreshItems();
    }

    /** Has every shown row bound again (after a recolor) while this page is on screen. */
    @Override
    public void refresh() {
        if (isSelected()) {
            ItemAdapter adapter = getHost().itemAdapter;
            adapter.notifyRangeChanged(0, adapter.getItemCount());
        }
    }
}
