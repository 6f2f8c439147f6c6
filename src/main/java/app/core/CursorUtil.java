package app.core;

import java.util.ArrayList;
import java.util.List;

/** Column lookups on a {@link QueryCursor}. */
public final class CursorUtil {

    private CursorUtil() {
    }

    /**
     * The index of the result column called {@code name}; throws IllegalArgumentException, naming
     * the columns there are, when the statement has none of that name.
     */
    public static int indexOf(QueryCursor cursor, String name) {
        int count = cursor.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(cursor.getColumnName(i))) {
                return i;
            }
        }
        List<String> columns = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            columns.add(cursor.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + columns);
    }
}
