package app.core;

/** Column lookups on a query's result rows. */
public final class StatementUtil {

    private StatementUtil() {
    }

    /** The index of the result column called name; throws when the query has no such column. */
    public static int indexOf(QueryCursor cursor, String name) {
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist");
    }
}
