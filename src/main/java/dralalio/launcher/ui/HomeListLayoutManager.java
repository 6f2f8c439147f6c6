package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of the home grid's tiles. While the scrollbar positions the list
 * ({@link #scrollbarActive}), the list does not scroll under the finger itself.
 */
public class HomeListLayoutManager extends LinearLayoutManager {

    public boolean scrollbarActive;

    public HomeListLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return !scrollbarActive && super.canScrollVertically();
    }
}
