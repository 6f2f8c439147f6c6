/*
 * Exposes layout parameters, width, height and start and end margins, which implementers supply
 * for a view.
 */
package app.core;

import android.view.ViewGroup;

public interface LayoutParamsProvider {

    public abstract ViewGroup.LayoutParams getLayoutParams();

    public abstract int getHeight();

    public abstract int getMarginEnd();

    public abstract int getMarginStart();

    public abstract int getWidth();
}
