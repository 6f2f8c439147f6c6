package app.core;

import android.view.View;

/**
 * A tile holder whose content can be swiped: the view that moves, its outer container, and whether
 * swiping and touch are on.
 */
public interface Swipeable {

    boolean isInteractive();

    View getContainer();

    View getSwipeContainer();

    boolean isSwipeEnabled();
}
