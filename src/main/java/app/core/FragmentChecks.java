/*
 * Reports fragment reuse. reportReuse builds a FragmentReuseViolation message from the fragment
 * and its previous ID, and report touches the violation's fragment only when FragmentLog allows
 * level 3. runCallbacks then walks from the fragment up through each parent and flushes pending
 * work on every one that has a host and is attached. It always returns the no-op policy.
 */
package app.core;

import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentChecks {
    public static final ViolationPolicy noOpListener = ViolationPolicy.NO_OP;

    public static final void reportReuse(BaseFragment fragment, String str) {
        report(new FragmentReuseViolation(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + str));
        runCallbacks(fragment).getClass();
    }

    public static void report(Violation violation) {
        if (FragmentLog.isLoggable(3)) {
            violation.fragment.getClass();
        }
    }

    public static ViolationPolicy runCallbacks(BaseFragment fragment) {
        for (BaseFragment current = fragment; current != null; current = current.parent) {
            if (current.host != null && current.attached) {
                current.flushPending();
            }
        }
        return noOpListener;
    }
}
