package app.core;

/**
 * Small helpers for building messages and running migration SQL.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    /** The message followed by the value, as in "Unknown visibility 3". */
    public static String format(String message, int value) {
        return message + value;
    }

    /** Runs each statement on the connection, in the order given. */
    public static void executeAll(DatabaseConnection connection, String... statements) {
        for (String sql : statements) {
            connection.execute(sql);
        }
    }
}
