/*
 * A launcher screen node that takes its collaborators from a CalculatorViewModel and keeps its own
 * rows and selection. It compares equal to any other node with the same ViewFilter state.
 * attachToRegistry must run before restartLoadingJob, because it creates the binder the load is
 * launched in; cancelScope cancels that binder and undoes both registrations. When activated, a
 * node publishes its selection into the shared Scheduler and submits its children to the
 * ScreenNavigator host, whose currentScreen also decides whether the node counts as selected.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import core.LocationFilter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public abstract class BaseLauncherNode extends LauncherNode implements NodeScopeListener {
    public final ViewFilter state;
    public final SyncStore syncStore;
    public final BaseLauncherNode parent;
    public final LazyProvider lazyViewModel;
    public final boolean rootFlag;
    public final LazyProvider lazyHost;
    public final DataStore transition;
    public final Context context;
    public final BackupStore presenter;
    public final SharedPreferences prefs;
    public TileBinder binder;
    public Object selectedItem;
    public List children;
    public final AppContext registry;
    public final NetworkClient touchHelper;
    public final CoroutineScope2 callbacks;
    public boolean dirty;
    public final boolean isReady;

    /**
     * Always passes parented as false to LauncherNode; only the parent link depends on the flags,
     * e.g. flags 0x11 give the host's current screen as parent while flags 0x01 give null.
     */
    public BaseLauncherNode(CalculatorViewModel args, ViewFilter state, int[] additionalSpaces, int flags) {
        this(args, state, additionalSpaces, false, defaultParent(args, flags));
    }

    public BaseLauncherNode(CalculatorViewModel args, ViewFilter state, int[] additionalSpaces, boolean parented, BaseLauncherNode parent) {
        super(additionalSpaces, parented);

        this.state = state;
        this.parent = parent;
        this.lazyHost = args.lazyHost;
        this.lazyViewModel = args.lazyViewModel;
        this.context = args.context;
        this.prefs = args.prefs;
        this.presenter = args.presenter;
        this.registry = args.registry;
        this.transition = args.transition;
        this.syncStore = args.syncStore;
        this.touchHelper = args.touchHelper;
        this.callbacks = args.callbacks;

        // Rows and selection both start as the shared empty list, so getChildren and
        // updateSelection have a value before any load has run.
        children = EmptyItemList.INSTANCE;
        isReady = true;
        selectedItem = EmptyItemList.INSTANCE;
        // Every constructor here sets rootFlag to true, so isRoot returns true unless a subclass
        // overrides it.
        rootFlag = true;
    }

    /** A screen of its own location (the custom icon page), over the screen current when it is made. */
    public BaseLauncherNode(CalculatorViewModel args, LocationFilter location) {
        // The state is looked up from the location's name, and the host is read at construction,
        // so the parent stays whatever screen was current then even if the host later moves on.
        this(args, ViewFilter.valueOf(location.name()), new int[0], true,
                ((ScreenNavigator) args.lazyHost.getValue()).currentScreen);
    }

    // With flag 0x10 the current screen becomes the parent
    private static BaseLauncherNode defaultParent(CalculatorViewModel args, int flags) {
        if ((flags & 0x10) != 0) {
            // The host is only touched when that bit is set; for any other flags the node gets no
            // parent.
            return ((ScreenNavigator) args.lazyHost.getValue()).currentScreen;
        }
        return null;
    }

    @Override
    public final void onRegistered(DataStore store) {

    }

    @Override
    public void onItemsUpdated(LoadedResult newItems, List layout, List pinned, List hidden, List previous, boolean isReset) {

    }

    /**
     * Must run before restartLoadingJob: it creates the binder that loads are launched in, and
     * joins the two registries that cancelScope later removes the node from.
     */
    public void attachToRegistry() {
        ((AppContextImpl) registry).register(this);
        binder = CoroutineUtils.createBinder(callbacks);
        ((DataStoreImpl) transition).nodeRegistry.add(this);
    }

    /** The running load of the node's rows (restartLoadingJob). */
    public Job loadingJob;

    /** The node's rows, loaded off the list's thread; a node that loads none has those it holds. */
    public Object loadItems(Continuation continuation) {
        return children;
    }

    /** Loads the node's rows again, in place of a load still running, and shows them while on screen. */
    public void restartLoadingJob() {
        // The previous load is cancelled before a new one starts, so an older load does not keep
        // running alongside the new one.
        if (loadingJob != null) {
            loadingJob.cancel(null);
        }
        // Launches a NodeLoadBlock for this node in the binder's scope; binder is null until
        // attachToRegistry has run.
        loadingJob = CoroutineLauncher.launch(binder, null, new NodeLoadBlock(this), 3);
    }

    /** Whether the node hands a result back to a caller instead of being a screen of its own. */
    public boolean isCallback() {
        return false;
    }

    public boolean isRoot() {
        return rootFlag;
    }

    public boolean hitTest(int x, int y) {
        return false;
    }

    @Override
    public void onDetached() {
    }

    public final ScreenNavigator getHost() {
        return (ScreenNavigator) lazyHost.getValue();
    }

    /**
     * The view model is reset first, and a selection is published only while this node equals the
     * host's current screen.
     */
    public final void updateSelection() {
        getViewModel().reset();
        if (isSelected()) {
            BaseLauncherNode n = this;
            Scheduler viewModel = getViewModel();
            MutableStateHolder selection = viewModel.state;
            // A HostSettings node does not take ownership: it publishes the view model's
            // pendingValue once and sets pending, so later calls leave the selection alone until
            // pending is cleared.
            if (n instanceof HostSettings) {
                if (!viewModel.pending) {
                    if (!Objects2.equal(selection.getValue(), viewModel.pendingValue)) {
                        selection.setValue(viewModel.pendingValue);
                    }
                    viewModel.pending = true;
                }
            } else {
                // Any other node becomes the owner and publishes its own selectedItem; clearing
                // pending lets a later HostSettings node publish pendingValue again.
                viewModel.owner = this;
                viewModel.pending = false;
                // The value is only set when it differs, so an equal selection is not set a second
                // time.
                if (!Objects2.equal(selection.getValue(), selectedItem)) {
                    selection.setValue(selectedItem);
                }
            }
        }
    }

    public DragHelper getDragHelper() {
        return null;
    }

    public final boolean isSelected() {
        // Selection is by equality, not identity: any node whose state matches the current
        // screen's state counts as selected.
        return Objects2.equal(getHost().currentScreen, this);
    }

    /**
     * Navigates to the parent screen, or back to the base screen when there is no parent.
     */
    public boolean isAccessible() {
        if (parent != null) {
            return getHost().setCurrentScreen(parent);
        }
        return getHost().resetToBase();
    }

    public final Scheduler getViewModel() {
        return (Scheduler) lazyViewModel.getValue();
    }

    public void onActivated() {
        updateSelection();
        presenter.activate(this);
        getHost().submitItems(getChildren(), true);
    }

    public void onViewBound(View view){

    }

    public void clearDirty() {
        dirty = false;
    }

    public boolean isReady() {
        return isReady;
    }

    @Override
    public final void onReset() {
    }

    public void cancelScope() {
        TileBinder binder = this.binder;

        // The message names the node through toString, e.g. a node with state S gives "Scope of
        // Ls(st=S) cancelled".
        String message = "Scope of " + this + " cancelled";
        CancellationException cause = new CancellationException(message);
        cause.initCause(null);
        // Cancels the binder that restartLoadingJob launches loads in, then removes the node from
        // both registries it joined in attachToRegistry.
        IsActive.cancel(binder, cause);

        ((DataStoreImpl) transition).nodeRegistry.remove(this);
        ((AppContextImpl) registry).unregister(this);
    }

    @Override
    public void onReleased() {

    }

    public List getChildren() {
        return children;
    }

    public void attachView(View view) {
        ((ViewTouchHelper) touchHelper).addView(view);
    }

    public boolean onFabOffset(FloatingActionButton fab, float offset) {
        return false;
    }

    public ModelHolder getPendingUpdate() {
        return null;
    }

    @Override
    public final String toString() {
        return "Ls(st=" + state + ")";
    }

    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject)
            return true;
        if (!(otherObject instanceof BaseLauncherNode))
            return false;
        BaseLauncherNode otherNode = (BaseLauncherNode) otherObject;
        // Two nodes are equal when their ViewFilter states are the same object, so a fresh node
        // with the same state matches an existing one in collections; hashCode uses the same field
        // to stay consistent with this.
        return state == otherNode.state;
    }

    public int hashCode() {
        return Objects.hash(state);
    }
}
