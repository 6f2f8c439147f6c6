package app.core;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/** Updates of the states screens and services hold, and the dialogs a service shows. */
public final class StoreUtils {

    private StoreUtils() {
    }

    /**
     * Shows an alert dialog over host's current activity, which build sets up (its message and
     * buttons); nothing while no activity is shown.
     */
    public static void update(ActivityHost host, Function1Like build) {
        Activity activity = host.awaitActivity().get();
        if (activity instanceof ActivityContext && !activity.isFinishing()) {
            AlertDialogFragment dialog = new AlertDialogFragment((ActivityContext) activity);
            build.invoke(dialog);
            dialog.show(activity);
        }
    }

    /** Sets state to what function makes of its value. */
    public static void update(MutableStateHolder state, Function1<Object, Object> function) {
        state.update(function.invoke(state.getValue()));
    }

    /**
     * Sets state to value; unless notify, an equal value held already is not set again (its
     * observers hear nothing new). extra and mask (the defaults left to the call) are not used.
     */
    public static void setValue(MutableStateHolder state, Object value, boolean notify, Object extra, int mask) {
        if (!notify && java.util.Objects.equals(state.getValue(), value)) {
            return;
        }
        state.update(value);
    }
}
