/*
 * Android Interpolator that hands each input to a Curve and narrows the result to float.
 */
package app.core;

import android.view.animation.Interpolator;

public final class SwitchInterpolator implements Interpolator {
    public final int curveType;
    public final Curve curve;

    public SwitchInterpolator(int type, Curve curve) {
        this.curveType = type;
        this.curve = curve;
    }

    @Override
    public final float getInterpolation(float input) {
        // Every case makes the same call, so the output does not depend on `curveType`.
        switch (this.curveType) {
            case 0:
                return (float) this.curve.apply(input);
            case 1:
                return (float) this.curve.apply(input);
            default:
                return (float) this.curve.apply(input);
        }
    }
}
