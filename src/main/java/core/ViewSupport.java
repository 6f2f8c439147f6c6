package core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.WeakHashMap;

/** Forwards to androidx-core's ViewCompat.setWindowInsetsAnimationCallback. */
public final class ViewSupport {

    /** Per-view state kept only while the view is alive, as ViewCompat keeps its animators. */
    public static final WeakHashMap map = new WeakHashMap();

    private ViewSupport() {}

    public static void setInsetsAnimationCallback(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }
}
