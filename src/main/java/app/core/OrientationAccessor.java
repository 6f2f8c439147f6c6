package app.core;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

/**
 * Reads child bounds and padding along one axis of a layout (forwards to RecyclerView's
 * OrientationHelper), and keeps the total space recorded at the last layout.
 */
public class OrientationAccessor {
    public final OrientationHelper helper;
    /** Total space at the last layout; Integer.MIN_VALUE when none is recorded. */
    public int endPadding = Integer.MIN_VALUE;

    public OrientationAccessor(OrientationHelper helper) {
        this.helper = helper;
    }

    public int startAfterPadding() {
        return helper.getStartAfterPadding();
    }

    public int endAfterPadding() {
        return helper.getEndAfterPadding();
    }

    public int totalSpace() {
        return helper.getTotalSpace();
    }

    public int getDecoratedStart(View view) {
        return helper.getDecoratedStart(view);
    }

    public int getDecoratedEnd(View view) {
        return helper.getDecoratedEnd(view);
    }

    public int getDecoratedMeasurement(View view) {
        return helper.getDecoratedMeasurement(view);
    }
}
