package app.core;

/**
 * A write on the database's connection ({@link Database2}) that takes one value; the kind picks
 * the statement. Kind 8 deletes the notifications posted before the value (a time), leaving
 * their channels for ActionDispatcher4(22).
 */
public final class StatementAction implements Callback2 {
    public final int kind;
    public final long value;

    public StatementAction(int kind, long value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind == 8) {
            QueryCursor statement = ((Database2) obj).compileStatement("DELETE FROM Notification WHERE post_time < ?");
            try {
                statement.bindLong(1, value);
                statement.executeUpdate();
            } finally {
                statement.close();
            }
        }
        return UnitValue.instance;
    }
}
