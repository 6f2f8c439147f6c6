/*
 * Suspend lambda that finds which package installed the launcher and yields a Boolean. invoke
 * builds a fresh copy through create and runs it with the unit value, so each call gets its own
 * continuation. The actual check happens in invokeSuspend.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InstallerCheckCoroutine extends SuspendLambda implements SuspendFunction {
    public final Context context;

    public InstallerCheckCoroutine(Context context, Continuation continuation) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke receives.
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstallerCheckCoroutine) create((Continuation) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    /**
     * Resolves to true only when the recorded installer of "dralalio.launcher" is exactly
     * "com.android.vending"; a null installer name gives false.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CharSequence installerName;
        // Rethrows if the incoming result is a failure, before any package lookup runs.
        ResultKt.throwOnFailure(obj);
        PackageManager packageManager = this.context.getPackageManager();
        // When the flag is set, the name comes from install-source info. Otherwise the older
        // getInstallerPackageName call is used.
        if (DebugFlags.supportsInstallSourceInfo) {
            installerName = SdkCompat.getInstallingPackageName(SdkCompat.getInstallSourceInfo(packageManager));
        } else {
            installerName = packageManager.getInstallerPackageName("dralalio.launcher");
        }
        return Boolean.valueOf(Objects2.areEqual(installerName, "com.android.vending"));
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new InstallerCheckCoroutine(this.context, continuation);
    }
}
