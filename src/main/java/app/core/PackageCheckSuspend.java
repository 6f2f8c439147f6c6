/*
 * Coroutine body that runs Checkers.PACKAGE on the stored context with PackageChecker.FLAGS and
 * yields Boolean true only when the check returns 0. invoke builds a fresh instance bound to the
 * same context through create, then runs invokeSuspend with UnitValue.INSTANCE.
 */
package app.core;

import android.content.Context;

public final class PackageCheckSuspend extends CoroutineLambda implements SuspendCallable {
    public final Context context;

    public PackageCheckSuspend(Context context, TaskContinuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before any check runs.
        ResultChecks.throwOnFailure(result);
        PackageChecker checker = Checkers.PACKAGE;
        return Boolean.valueOf(checker.check(this.context, PackageChecker.FLAGS) == 0);
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        return new PackageCheckSuspend(this.context, continuation);
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((PackageCheckSuspend)create((TaskContinuation)continuation, (CoroutineScope2)result)).invokeSuspend(UnitValue.INSTANCE);
    }
}
