package app.core;

import kotlin.jvm.functions.Function1;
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

    /**
     * Runs block on the database's connection ({@link RoomConnection}) off the main thread and
     * gives its result: inside one transaction when inTransaction, so a failing block writes
     * nothing; readOnly reads through the readable database.
     */
    public static Object runInTransaction(Connection database, boolean readOnly, boolean inTransaction, Function1 block) {
        return QueryRunner.run(database, readOnly, inTransaction, db -> block.invoke(new RoomConnection(db)));
    }

    /** The value rounded to the nearest whole number. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
