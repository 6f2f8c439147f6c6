package app.core;

import android.app.Activity;

/** Launch helpers of the navigator: a dialog over the launcher's activity, a refresh of remote requests. */
public final class LaunchUtils {

    private LaunchUtils() {
    }

    /**
     * Builds an alert dialog over the launcher's current activity, lets configure set it up (its
     * message and buttons) and shows it. Nothing happens while no activity is shown.
     */
    public static void launch(ActivityHost host, Callback2 configure) {
        Activity activity = host.awaitActivity().get();
        if (activity instanceof ActivityContext && !activity.isFinishing()) {
            AlertDialogFragment dialog = new AlertDialogFragment((ActivityContext) activity);
            configure.map(dialog);
            dialog.show(activity);
        }
    }

    /**
     * Refreshes the host's remote requests; a set bit of mask (1: request, 4: listener) leaves
     * that argument at its default, null.
     */
    public static void refresh(ActionHost host, Object request, boolean force, Object listener, int mask) {
        ((RemoteResponseService) host).refresh((mask & 1) != 0 ? null : request, force, (mask & 4) != 0 ? null : listener);
    }
}
