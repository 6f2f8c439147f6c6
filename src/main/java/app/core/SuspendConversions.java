package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Plain functions run where a suspend function is asked for (Kotlin's suspend conversion). */
public final class SuspendConversions {
    private SuspendConversions() {
    }

    /** Runs the function with the context; it finishes without suspending. */
    public static Object suspendConversion1(Function1 function, Context context, Continuation continuation) {
        return function.invoke(context);
    }
}
