/*
 * Two-parameter coroutine block that returns SdkCompat.getInstallSourceInfo for the owner's
 * PackageManager. invoke builds a fresh copy through create and runs it at once with the unit
 * value.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class InstalledPackagesLoader extends SuspendLambda implements SuspendFunction2 {
    public final ValueOwner owner;

    public InstalledPackagesLoader(ValueOwner valueOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = valueOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any package lookup is done.
        ResultKt.throwOnFailure(result);
        return SdkCompat.getInstallSourceInfo(this.owner.context.getPackageManager());
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument is ignored. Each copy is bound only to the same owner.
        return new InstalledPackagesLoader(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        return ((InstalledPackagesLoader) create((Continuation) continuation, taskScope)).invokeSuspend(UnitValue.INSTANCE);
    }
}
