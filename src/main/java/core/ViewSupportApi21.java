/*
 * Adapts InsetsApplyListener to ViewCompat.
 */
package core;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Forwards to androidx-core's ViewCompat.setOnApplyWindowInsetsListener. */
public final class ViewSupportApi21 {

    private ViewSupportApi21() {}

    public static void setOnApplyWindowInsetsListener(View view, InsetsApplyListener listener) {
        // Wraps each insets value in an InsetsSnapshot and hands back the compat field of the
        // listener's result.
        ViewCompat.setOnApplyWindowInsetsListener(view,
                (v, insets) -> listener.onApplyWindowInsets(v, new InsetsSnapshot(insets)).compat);
    }
}
