package core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

/** Forwards to androidx-core's ViewCompat.setWindowInsetsAnimationCallback. */
public final class ViewSupport {

    private ViewSupport() {}

    public static void setInsetsAnimationCallback(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }
}
