/*
 * Turns vertical swipes that begin with the launcher's list pulled past an edge into system
 * actions. Pulling down peeks the status bar while the finger moves and, on release, expands the
 * notifications or quick settings; pulling up opens search from the home screen. onEdgePulled arms
 * a swipe (gestureState 1 for down, 0 for up, 2 for idle). onTouch then watches the list's
 * touches, records the start Y and velocity, and toggles the peek as the finger crosses the short
 * distance. endSwipe runs on up or cancel, resets to idle and picks the action. Distances are in
 * centimetres of screen, converted through the display's vertical density.
 */
package app.core;

import core.LocationFilter;
import core.Page;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeActivity;

import java.lang.reflect.Method;

public final class SwipeGestureListener implements View.OnTouchListener {
    public final ActivityHost statusBarHost;
    public final RecyclerView recyclerView;
    public final float longSwipeThreshold;
    public final float shortSwipeThreshold;
    public final SharedPreferences prefs;
    public final ScreenNavigator launcher;
    public final NetworkClient sink;
    /**
     * Speed in pixels per second, as computeCurrentVelocity(1000) yields it, that counts as a
     * fling even when the short distance was not reached.
     */
    public final float flingVelocityThreshold;
    public final Context context;

    /**
     * Y of the first event seen after a swipe is armed; null while idle or before that event
     * arrives.
     */
    @Nullable
    public Float startY;

    @Nullable
    public MotionEvent lastEvent;

    @Nullable
    public VelocityTracker velocityTracker;

    public long lastUpEventTime;
    /**
     * 2 means idle, 1 a downward swipe, 0 an upward one; only onEdgePulled leaves 2, and only
     * endSwipe returns to it.
     */
    public int gestureState;
    /**
     * True while the status bar is peeked during a downward swipe, so the peek is hidden again on
     * the way back up or when the swipe ends.
     */
    public boolean statusBarExpanded;
    public boolean awaitingStartY;

    public static final SwipeCompanion Companion = new SwipeCompanion();

    public SwipeGestureListener(
            RecyclerView recyclerView,
            ActivityHost statusBarHost,
            ScreenNavigator launcher,
            SharedPreferences prefs,
            NetworkClient sink
    ) {
        this.recyclerView = recyclerView;
        this.statusBarHost = statusBarHost;
        this.launcher = launcher;
        this.prefs = prefs;
        this.sink = sink;
        this.context = recyclerView.getContext();

        ViewConfiguration config = ViewConfiguration.get(context);

        DataStore.Companion.getClass();
        // pixels per centimetre along the vertical axis
        float dpi = context.getResources().getDisplayMetrics().ydpi / 2.54f;

        // With a ydpi of 400 this is about 157.5 px per cm, so the short distance (0.7 cm) is
        // about 110 px and the long one (2.5 cm) about 394 px.
        float swipeMargin = dpi * 0.7f;
        this.longSwipeThreshold = dpi * 2.5f;
        this.shortSwipeThreshold = swipeMargin;
        this.flingVelocityThreshold = 30 * config.getScaledMinimumFlingVelocity();
        // Starts idle, so onTouch ignores every event until onEdgePulled arms a swipe.
        this.gestureState = 2;
    }

    /**
     * Action for pulling up: it runs only on the home screen and only while the home search
     * preference, on by default, is set; the sink is applied to the list before search opens.
     */
    public final void openSearchFromHome() {
        if (currentRoot() == LocationFilter.HOME) {
            boolean showSearchEnabled = prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true);
            if (showSearchEnabled) {
                ((GradientSink) sink).apply(recyclerView);
                launcher.openSearch();
            }
        }
    }

    /**
     * Action for pulling down. Inside search with the home search preference on, it goes back to
     * the base screen instead of opening a panel. Otherwise it opens quick settings when
     * showSettings is true, else the notifications. Reflection failures are only logged, so
     * nothing is thrown from here.
     */
    public final void expandPanel(boolean showSettings) {
        if (!DebugFlags.hasRuntimeNotificationPermission) {
            ((GradientSink) sink).apply(recyclerView);
        }

        if (currentRoot() == LocationFilter.SEARCH) {
            boolean showSearchEnabled = prefs.getBoolean("dralalio.launcher.key.HOME_SEARCH", true);
            if (showSearchEnabled) {
                launcher.resetToBase();
                return;
            }
        }

        // StatusBarManager is not public API, so its panel methods are reached by reflection
        if (showSettings) {
            try {
                Object manager = context.getSystemService("statusbar");
                Method m = Class.forName("android.app.StatusBarManager")
                        .getMethod("expandSettingsPanel");
                m.invoke(manager);
            } catch (Exception e) {
                ErrorReporter.logThrowable(e);
            }
        } else {
            try {
                Object manager = context.getSystemService("statusbar");
                Method m = Class.forName("android.app.StatusBarManager")
                        .getMethod("expandNotificationsPanel");
                m.invoke(manager);
            } catch (Exception e) {
                ErrorReporter.logThrowable(e);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Never set to true, so the list still receives and scrolls with every event; this
        // listener only observes.
        boolean handled = false;

        if (gestureState == 2) {
            return handled;
        }

        // The start Y is taken here rather than in onEdgePulled, which has no event: the first
        // event after arming becomes the reference point.
        if (awaitingStartY) {
            startY = event.getY();
            awaitingStartY = false;
        }

        lastEvent = event;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }

        // ACTION_UP and ACTION_CANCEL end the swipe.
        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Only a downward swipe peeks. Going below start plus the short distance peeks the
                // status bar (except in search) and marks it shown; going back above hides it, so
                // the peek follows the finger across that line.
                if (gestureState == 1 && startY != null) {
                    float threshold = startY + shortSwipeThreshold;

                    if (!statusBarExpanded) {
                        if (event.getY() > threshold) {
                            if (currentRoot() != LocationFilter.SEARCH) {
                                requestStatusBarState(UiCommand.PEEK_STATUS_BAR);
                            }
                            statusBarExpanded = true;
                        }
                    } else if (event.getY() < threshold) {
                        requestStatusBarState(UiCommand.HIDE_STATUS_BAR);
                        statusBarExpanded = false;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                lastUpEventTime = event.getEventTime();
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Action code 1 is ACTION_UP, so only a real release can trigger an action; a
                // cancel only resets.
                endSwipe(event, event.getActionMasked() == 1);
                break;
            }

            default: {
                break;
            }
        }

        return handled;
    }

    /**
     * The list was pulled past its top edge (down) or its bottom edge (up) while no swipe was
     * under way: the swipe starts (state 1 down, 0 up), its start Y taken from the next event.
     */
    public final void onEdgePulled(boolean down) {
        if (gestureState == 2) {
            gestureState = down ? 1 : 0;
            awaitingStartY = true;
            startY = null;
            statusBarExpanded = false;
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Ends the swipe; released (not cancelled), a swipe that went past the short distance or was
     * flung fast takes its action: down expands the notifications (past the long distance, the
     * quick settings), up opens search from home. A peeked status bar is hidden again first.
     */
    private void endSwipe(MotionEvent event, boolean released) {
        // State and start are copied before the fields are reset, because the decision below still
        // needs them.
        int state = gestureState;
        Float start = startY;
        float velocity = 0f;
        if (velocityTracker != null) {
            // A unit of 1000 gives pixels per second. The velocity must be read before recycle
            // hands the tracker back.
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        gestureState = 2;
        startY = null;
        awaitingStartY = false;
        if (statusBarExpanded) {
            requestStatusBarState(UiCommand.HIDE_STATUS_BAR);
            statusBarExpanded = false;
        }
        if (!released || start == null) {
            return;
        }
        // A positive distance is downward. With start 300, release 450 and a short distance of
        // 110, the distance of 150 passes, and since 150 < 394 the notifications open, not the
        // settings. An upward swipe needs -distance above 110, or an upward speed past the fling
        // threshold.
        float distance = event.getY() - start;
        if (state == 1 && (distance > shortSwipeThreshold || velocity > flingVelocityThreshold)) {
            expandPanel(distance > longSwipeThreshold);
        } else if (state == 0 && (-distance > shortSwipeThreshold || -velocity > flingVelocityThreshold)) {
            openSearchFromHome();
        }
    }

    /** The screen the navigator shows: HOME, ALL or SEARCH. */
    private LocationFilter currentRoot() {
        Page page = launcher.currentPage();
        // Maps the page by enum constant name; valueOf throws IllegalArgumentException for a name
        // LocationFilter lacks. A null page gives null, which matches none of the callers' checks.
        return page == null ? null : LocationFilter.valueOf(page.name());
    }

    /** Hands the request to the launcher's activity shown, when it is the home screen. */
    private void requestStatusBarState(UiCommand command) {
        Activity activity = statusBarHost.awaitActivity().get();
        // Any other activity, or none, drops the request.
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).requestStatusBarState(command);
        }
    }

    /** The class's companion object; it holds nothing of its own. */
    public static final class SwipeCompanion {
        private SwipeCompanion() {
        }
    }
}
