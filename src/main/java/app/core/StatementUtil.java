package app.core;

/** Column lookups on a query's result rows, under the name the App table reader uses. */
public final class StatementUtil {

    private StatementUtil() {
    }

    /** The index of the result column called name (see {@link CursorUtil#indexOf}). */
    public static int indexOf(QueryCursor cursor, String name) {
        return CursorUtil.indexOf(cursor, name);
    }
}
