package dralalio.launcher.util.exception;

/**
 * A value could not be stored in or read from a database row, for example an intent whose text
 * holds the separator that joins several intents in one column.
 */
public class EntityException extends Exception {

    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
