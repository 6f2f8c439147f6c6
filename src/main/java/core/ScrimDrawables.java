package core;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

/** Scrims behind the system bars. */
public final class ScrimDrawables {

    private ScrimDrawables() {}

    /**
     * A gradient from color at the gravity edge (Gravity.TOP or Gravity.BOTTOM) to transparent at
     * the opposite edge.
     */
    public static Drawable gradient(int color, int gravity) {
        GradientDrawable.Orientation orientation = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? GradientDrawable.Orientation.BOTTOM_TOP
                : GradientDrawable.Orientation.TOP_BOTTOM;
        return new GradientDrawable(orientation, new int[]{color, color & 0x00FFFFFF});
    }
}
