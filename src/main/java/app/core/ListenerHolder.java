package app.core;

import android.view.View;

/** Holds the click listener that a view's clicks are handed to. */
public final class ListenerHolder {
    public final View.OnClickListener listener;

    public ListenerHolder(View.OnClickListener listener) {
        this.listener = listener;
    }
}
