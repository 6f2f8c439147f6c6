/*
 * Sets all four paddings of a view in pixels, in left, top, right, bottom order.
 */
package app.core;

import android.view.View;

/** Paddings of views. */
public final class Spacing {

    private Spacing() {
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
