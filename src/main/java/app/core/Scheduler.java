package app.core;

import androidx.lifecycle.MutableLiveData;

import core.LocationFilter;
import core.Page;

import kotlin.Lazy;

/**
 * The state the launcher's screens share (one instance, from the dependency module): the
 * selection that the screen on top publishes ({@link #state}, written by
 * BaseLauncherNode.updateSelection), the screen that owns it, and whether search mode is on
 * ({@link #results}, which the search toolbar follows, mirrored in {@link #animated}), and the
 * navigator of the screens.
 */
public final class Scheduler {
    /** The selection of the screen on top. */
    public final MutableStateHolder state = new MutableStateHolder();
    /** True while search mode is on. */
    public final MutableLiveData<Boolean> results = new MutableLiveData<Boolean>(Boolean.FALSE) {
        @Override
        public void setValue(Boolean value) {
            animated = Boolean.TRUE.equals(value);
            super.setValue(value);
        }
    };
    /**
     * Search mode is on ({@link #results}): a drag on the scrollbar first brings the app drawer
     * back, and scrolls that.
     */
    public boolean animated;
    /** The ScreenNavigator, made after this state (it is built from it). */
    public final Lazy navigator;
    /** The screen that last took ownership of {@link #state}; null after {@link #reset}. */
    public Object owner;
    /** Set once the base screen published {@link #pendingValue}, so repeated calls skip it. */
    public boolean pending;
    /** The selection the base screen publishes when it is on top. */
    public Object pendingValue;

    public Scheduler(Lazy navigator) {
        this.navigator = navigator;
    }

    public ScreenNavigator getNavigator() {
        return (ScreenNavigator) navigator.getValue();
    }

    /** Which page is shown (HOME, ALL or SEARCH; null before the first one). */
    public LocationFilter getFilter() {
        Page page = getNavigator().currentPage();
        return page == null ? null : LocationFilter.valueOf(page.name());
    }

    /** Drops the owner; the screen on top takes ownership again right after. */
    public void reset() {
        owner = null;
    }

    /** Back to the base state: no owner, search mode off, and the base selection publishes again. */
    public void resetState() {
        owner = null;
        pending = false;
        if (!Boolean.FALSE.equals(results.getValue())) {
            results.setValue(Boolean.FALSE);
        }
    }
}
