package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** State kept per view for compat work, dropped with the view. */
public final class ViewCompatState {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();

    private ViewCompatState() {
    }
}
