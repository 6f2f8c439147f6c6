package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Layout inflation helpers. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Inflates {@code layoutRes} with the parent's layout params, without attaching it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }
}
