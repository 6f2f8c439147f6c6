package app.core;

import android.view.View;

/** Binds a presenter's item into its view. */
public interface ItemBinder {
    void bind(View view, Presenter presenter);
}
