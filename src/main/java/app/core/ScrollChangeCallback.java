package app.core;

import androidx.core.widget.NestedScrollView;

/** Told when a {@link NestedScrollView} it watches has scrolled. */
public interface ScrollChangeCallback {
    void onScrollViewChanged(NestedScrollView view);
}
