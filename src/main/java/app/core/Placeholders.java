package app.core;

/**
 * Writes the bind placeholders of an SQL "IN (...)" list.
 */
public final class Placeholders {
    private Placeholders() {
    }

    /** Appends count placeholders, separated by commas; nothing for a count of 0. */
    public static void append(int count, StringBuilder sql) {
        for (int i = 0; i < count; i++) {
            sql.append('?');
            if (i < count - 1) {
                sql.append(',');
            }
        }
    }
}
