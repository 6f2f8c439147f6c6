/*
 * Tells a listener when a child view is added to or removed from a TileHolder, passing both the
 * holder and the child.
 */
package app.core;

import android.view.View;

public interface ViewCallback {
    void onViewAdded(final TileHolder tileHolder, final View child);

    void onViewRemoved(final TileHolder tileHolder, final View child);
}
