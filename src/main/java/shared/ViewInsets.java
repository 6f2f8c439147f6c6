/*
 * Static helper that passes a view's window-insets listener straight to ViewCompat; the private
 * constructor keeps the class from being instantiated.
 */
package shared;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Window insets of a view (androidx {@link ViewCompat}).
 */
public final class ViewInsets {
    private ViewInsets() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
