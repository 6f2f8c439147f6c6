/*
 * Sets a view's background tint list through ViewCompat; a static helper that cannot be
 * instantiated and holds no state.
 */
package app.core;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.ViewCompat;

/** AndroidX's ViewCompat.setBackgroundTintList. */
public final class ViewTintHelper {
    private ViewTintHelper() {
    }

    public static void setTint(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
