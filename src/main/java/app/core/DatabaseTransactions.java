package app.core;

import kotlin.math.MathKt;

/** Static helpers of the pages and the widget actions: showing a page again, rounding. */
public final class DatabaseTransactions {

    private DatabaseTransactions() {
    }

    /**
     * Shows the page again while it is on screen (its selection, the presenter's view of it and
     * its rows), so a changed setting of the page reaches what is shown; a page not on screen
     * shows the change when it is next activated.
     */
    public static void bind(BaseLauncherNode node) {
        if (node.isSelected()) {
            node.onActivated();
        }
    }

    /** The value rounded to the nearest whole number. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
