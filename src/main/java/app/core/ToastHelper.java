package app.core;

import android.content.SharedPreferences;
import android.widget.Toast;

import java.io.Closeable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Small static helpers reached under this name: the empty serializer array of generated
 * serializers without type parameters (kotlinx.serialization's), a preference read, and
 * closing a stream after a failure (Kotlin's closeFinally).
 */
public class ToastHelper {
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
}
