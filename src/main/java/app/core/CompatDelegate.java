package app.core;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

/**
 * AndroidX's compat accessibility node provider: the virtual view tree that an
 * {@link AccessibilityDelegateBase} serves to the platform.
 */
public class CompatDelegate extends AccessibilityNodeProviderCompat {

    public CompatDelegate() {
    }
}
