/*
 * createNodeInfo copies the host's stored node info for a virtual view id. findFocusedNode picks
 * the focused id for mode 2 and the hovered id otherwise, and returns null for Integer.MIN_VALUE,
 * which marks no view. performAction sends id -1 to the host view, actions 1 and 2 to host focus,
 * 64 and 128 to accessibility-focus handling, and any other action to performHostAction.
 */
package app.core;

import core.ViewSupport;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

/**
 * Node provider that forwards accessibility requests for virtual views to its host.
 */
public final class TouchExplorationHelper extends ExploreBase {
    public final ExploreHost host;

    public TouchExplorationHelper(ExploreHost host) {
        super(3);

        this.host = host;
    }

    @Override
    public final NodeInfoWrapper createNodeInfo(int i) {
        // AccessibilityNodeInfo.obtain returns a copy, so callers cannot change the host's stored
        // node.
        AccessibilityNodeInfo obtain = AccessibilityNodeInfo.obtain(this.host.getNode(i).info);

        return new NodeInfoWrapper(obtain);
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        ExploreHost host = this.host;
        View view = host.view;
        if (i == -1) {
            WeakHashMap weakReference = ViewSupport.map;
            return view.performAccessibilityAction(i2, bundle);
        }
        if (i2 == 1) {
            return host.requestFocus(i);
        }
        if (i2 == 2) {
            return host.clearFocus(i);
        }
        if (i2 != 64) {
            if (i2 != 128) {
                return host.performHostAction(i, i2, bundle);
            }
            // Clearing succeeds only for the view that holds accessibility focus; any other id
            // returns false without sending an event.
            if (host.focusedVirtualViewId != i) {
                return false;
            }
            host.focusedVirtualViewId = Integer.MIN_VALUE;
            view.invalidate();
            host.sendEvent(i, 65536);
            return true;
        } else {
            AccessibilityManager accessibilityManager = host.accessibilityManager;
            // Focus is refused when accessibility or touch exploration is off, or when i already
            // holds focus.
            if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled() || host.focusedVirtualViewId == i) {
                return false;
            }
            // The previous holder is cleared and reported before the new one is set. Example: with
            // view 3 focused, action 64 on 5 sends 65536 for 3, then 32768 for 5.
            int i3 = host.focusedVirtualViewId;
            if (i3 != Integer.MIN_VALUE) {
                host.focusedVirtualViewId = Integer.MIN_VALUE;
                host.view.invalidate();
                host.sendEvent(i3, 65536);
            }
            host.focusedVirtualViewId = i;
            view.invalidate();
            host.sendEvent(i, 32768);
            return true;
        }
    }

    @Override
    public final NodeInfoWrapper findFocusedNode(int focus) {
        int focusVid;
        if (focus == 2) {
            focusVid = this.host.focusedVirtualViewId;
        } else {
            focusVid = this.host.hoveredVirtualViewId;
        }

        if (focusVid == Integer.MIN_VALUE) {
            return null;
        } else {
            return this.createNodeInfo(focusVid);
        }
    }
}
