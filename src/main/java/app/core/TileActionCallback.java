package app.core;

import android.view.View;

/** What a tile does when its view is clicked. */
public interface TileActionCallback {
    void onClick(View view);
}
