package app.core;

import android.view.View;

/** Binds a view to the item it acts on; its listeners find the item in the view's tag. */
public final class ViewBinder {
    private ViewBinder() {
    }

    public static void bind(View view, Object item) {
        view.setTag(item);
    }
}
