/*
 * configure sets the single insets listener a view holds, so calling it again on one view replaces
 * the earlier listener.
 */
package shared;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** androidx's ViewCompat.setOnApplyWindowInsetsListener, as the collapsing headers reach it. */
public final class MotionLayoutSupport {
    /**
     * Only a static call here, so no instance is made.
     */
    private MotionLayoutSupport() {
    }

    public static void configure(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
