/*
 * Adapts a compat accessibility node provider to the platform's AccessibilityNodeProvider. Each
 * platform callback goes to the delegate, and any compat node it returns is unwrapped into the
 * platform AccessibilityNodeInfo it wraps. Null answers pass through as null, and action results
 * are returned unchanged.
 */
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Platform accessibility node provider that answers from a compat provider (delegate).
 */
public class AccessibilityDelegateBase extends AccessibilityNodeProvider {
    public final CompatDelegate delegate;

    public AccessibilityDelegateBase(CompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.delegate.createAccessibilityNodeInfo(virtualViewId);
        // The null check is needed because unwrap is an instance call; a virtual view the delegate
        // does not know reaches the platform as null.
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performAction(virtualViewId, action, arguments);
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List<AccessibilityNodeInfoCompat> found = this.delegate.findAccessibilityNodeInfosByText(text, virtualViewId);
        // A null list stays null rather than becoming empty, so the platform sees the delegate's
        // own answer.
        if (found == null) {
            return null;
        }
        // The list is sized to the compat list and filled in the same order, so entry i is the
        // unwrapped i-th compat node.
        List<AccessibilityNodeInfo> infos = new ArrayList<>(found.size());
        for (AccessibilityNodeInfoCompat info : found) {
            infos.add(info.unwrap());
        }
        return infos;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // The focus argument is the platform focus type, such as input or accessibility focus,
        // passed through unchanged.
        AccessibilityNodeInfoCompat info = this.delegate.findFocus(focus);
        return info == null ? null : info.unwrap();
    }
}
