/*
 * Accessibility delegate whose extra-data hook adds nothing to the node and only touches the
 * wrapped delegate.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoDelegate extends AccessibilityDelegateBase {

    public NodeInfoDelegate(CompatDelegate compatDelegate) {
        super(compatDelegate);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo node, String arguments, Bundle extras) {
        // Dereferencing the delegate throws if it is null.
        this.delegate.getClass();
    }
}
