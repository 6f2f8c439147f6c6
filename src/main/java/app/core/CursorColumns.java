package app.core;

/**
 * Finds result columns of a statement (DbStatement) by name. A name is matched as given and also in
 * backticks, the form a view or a quoted SELECT gives it.
 */
public final class CursorColumns {

    private CursorColumns() {
    }

    /** The index of the column, or -1 when the statement has no such column. */
    public static int getColumnIndexIfExists(DbStatement cursor, String name) {
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        String quoted = '`' + name + '`';
        for (int i = 0; i < count; i++) {
            if (quoted.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the column; a column the statement lacks is an error. */
    public static int getColumnIndex(DbStatement cursor, String name) {
        int index = getColumnIndexIfExists(cursor, name);
        if (index >= 0) {
            return index;
        }
        int count = cursor.getColumnCount();
        StringBuilder available = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                available.append(", ");
            }
            available.append(cursor.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + available + ']');
    }

    public static int columnIndex(DbStatement cursor, String name) {
        return getColumnIndex(cursor, name);
    }

    /** The element followed by the given context: the Kotlin runtime's CoroutineContext plus. */
    public static ImageLoader getProfilePictureUri(BindingSource2 element, ImageLoader context) {
        return ImageLoader.of(kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(element, context));
    }

    /** Whether now is at most window milliseconds after since. */
    public static boolean isWithin(long since, long window, long now) {
        return now - since <= window;
    }

    /** Whether time is at most window milliseconds before now. */
    public static boolean isRecent(long time, long window) {
        return isWithin(time, window, System.currentTimeMillis());
    }
}
