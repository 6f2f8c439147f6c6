package app.core;

import android.view.View;

/**
 * The parent edges and child edges a bounds check along one axis compares. Despite their names,
 * getChildCount is the parent's start edge and getHeightDifference its end edge.
 */
public interface ChildBoundsCallback {
    int getChildCount();

    View getChildViewAt(int index);

    int getHeightDifference();

    int getTopSpacing(View child);

    int getBottomSpacing(View child);
}
