/*
 * Coroutine body that deletes the "niagarald_data" file from the launcher activity's files
 * directory. create makes a fresh instance bound to the same launcher and the given continuation.
 * invoke runs that fresh instance with the unit value. invokeSuspend first hands the resumed value
 * to ResultUtils.throwOnError and only then touches the file system.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.niagarald.LauncherController;
import dralalio.launcher.util.exception.VeException;

import java.io.File;

public final class ClearDataAction extends SuspendLambda implements SuspendFunction {
    public final LauncherController launcher;

    public ClearDataAction(LauncherController launchController, Continuation continuation) {
        super(2, continuation);
        this.launcher = launchController;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ClearDataAction(this.launcher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create receives the continuation first and the scope second and ignores the scope, so
        // each call runs on a new instance rather than on this one.
        ClearDataAction action = (ClearDataAction) create((Continuation) obj2, coroutineScope);
        UnitValue unit = UnitValue.value;
        // The body has no suspension point, so its return value is dropped and unit is returned
        // directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        try {
            ResultUtils.throwOnError(v);

            File file = new File(launcher.activity.getFilesDir(), "niagarald_data");
            try {
                if (file.exists()) file.delete();
            } catch (SecurityException e) {
                // A SecurityException from exists or delete becomes VeException code 5; the outer
                // catch then passes it through rethrow unchanged.
                throw new VeException(5, e);
            }

            return UnitValue.value;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves as is instead of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape invokeSuspend without a throws clause;
        // the return type only lets callers write throw.
        throw (T) thrown;
    }
}
