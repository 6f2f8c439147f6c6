package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The touch helper handed to screen nodes (as their NetworkClient): each node adds its view when
 * the view is attached, so the helper holds the views of the shown screens in attach order.
 */
public final class ViewTouchHelper implements NetworkClient {
    public final List<View> views = new ArrayList<>();

    public void addView(View view) {
        views.add(view);
    }
}
