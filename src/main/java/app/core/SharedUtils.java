package app.core;

import android.app.Activity;

/** Runs actions on the host they are given. */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Kotlin's ResultKt.throwOnFailure: rethrows the failure a suspend step was resumed with. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /**
     * Runs the details action over the activity the host follows; while none is shown (or it is
     * finishing), nothing opens.
     */
    public static void execute(ActionHost host, DetailsAction action) {
        Activity activity = ((RemoteResponseServiceImpl) host).activityHost.awaitActivity().get();
        if (activity instanceof ViewHolderContainer && !activity.isFinishing()) {
            action.run(activity);
        }
    }
}
