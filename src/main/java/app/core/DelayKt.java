package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx-serialization's nullable serializer wrapper, and the delayed run of a {@link DelayParams}. */
public final class DelayKt {

    private DelayKt() {}

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /**
     * Posts the params' action to run on the main thread after delayMillis; false when the main
     * looper is quitting and the action will not run.
     */
    public static boolean schedule(DelayParams params, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(params.action, delayMillis);
    }
}
