package app.core;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Owner of the install-source lookups; they read through its context's package manager.
 */
public class ValueOwner {
    public final Context context;

    public ValueOwner(Context context) {
        this.context = context;
    }

    /**
     * Suspends while this app's install source is read off the main thread
     * ({@link InstalledPackagesLoader}), then gives the label of the app that installed it, or null
     * where no installer is known. {@link PendingValue2} holds its state while the read runs.
     */
    public final Object onValueSet(Continuation continuation) {
        PendingValue2 state;
        if (continuation instanceof PendingValue2
                && (((PendingValue2) continuation).flags & Integer.MIN_VALUE) != 0) {
            state = (PendingValue2) continuation;
            state.flags -= Integer.MIN_VALUE;
        } else {
            state = new PendingValue2(this, (ContinuationBase) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object info;
        switch (state.flags) {
            case 0:
                ResultKt.throwOnFailure(state.value);
                state.flags = 1;
                info = CoroutineLauncher.withContext(Dispatchers.getIO(), new InstalledPackagesLoader(this, null), state);
                if (info == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.value);
                info = state.value;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        String installer = SdkCompat.getInstallingPackageName((InstallSourceInfo) info);
        if (installer == null) {
            return null;
        }
        PackageManager packageManager = this.context.getPackageManager();
        try {
            state.label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(installer, 0));
        } catch (PackageManager.NameNotFoundException e) {
            // An installer that is gone is named by its package.
            state.label = installer;
        }
        return state.label;
    }
}
