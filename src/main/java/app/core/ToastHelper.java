package app.core;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.Closeable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Small static helpers reached under this name: the empty serializer array of generated
 * serializers without type parameters (kotlinx.serialization's), a preference read, and
 * closing a stream after a failure (Kotlin's closeFinally). An instance is a table's insert
 * binder (Room's insertion adapter): its statement ({@link #createQuery}) run once per row, each
 * row's values bound by {@link #bind}; {@link ShortcutInserter} is the Shortcut table's.
 */
public abstract class ToastHelper {
    public static final KSerializer[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer[] empty = EMPTY;
    public static final KSerializer[] EMPTY_TYPE_PARAMETER_SERIALIZERS = EMPTY;

    public static boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Closes {@code closeable}; a failure while closing is added to {@code cause} as suppressed. */
    public static void closeWithCause(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** Shows message (a tile's text, see {@link DialogTile#message}). */
    public static void show(Toast message) {
        message.show();
    }

    public abstract void bind(QueryCursor cursor, Object row);

    public abstract String createQuery();

    /** Inserts each of rows with one compiled statement. */
    public void insertAll(SqlDatabase db, Iterable rows) {
        SqlStatement statement = db.prepare(createQuery());
        try {
            for (Object row : rows) {
                bind(statement, row);
                statement.step();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /** Inserts one row. */
    public void put(SqlDatabase db, Object row) {
        insertAll(db, java.util.Collections.singletonList(row));
    }
}
