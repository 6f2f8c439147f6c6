/*
 * Maps a progress value f through two rational segments that meet at (pivot, pivot), with tension
 * shaping both bends, and gives the matching slope for any f.
 */
package app.core;

// Piecewise rational curve that passes through (pivot, pivot); derivative() gives its slope.
public final class AsymmetricCurve extends EasingCurve {
    public double pivot;
    public double tension;

    @Override
    public final double interpolate(double f) {
        double tension = this.tension;
        double pivot = this.pivot;
        // Below pivot the curve starts at 0, and above it the curve reaches 1 at f = 1. With pivot
        // 0.5 and tension 1 both branches reduce to f. With tension 2, f = 0.25 gives 0.125 / 0.75
        // ≈ 0.167.
        return f < pivot ? pivot * f / ((pivot - f) * tension + f) : (f - 1.0d) * (1.0d - pivot) / ((1.0d - f) - ((pivot - f) * tension)) + 1.0d;
    }

    @Override
    public final double derivative(double f) {
        double tension = this.tension;
        double pivot = this.pivot;
        // At f = pivot both branches give a slope equal to tension, so the two segments join
        // without a kink.
        if (f < pivot) {
            double denominator = (pivot - f) * tension + f;
            return tension * pivot * pivot / (denominator * denominator);
        }
        double offset = pivot - 1.0d;
        double denominator = (pivot - f) * -tension - f + 1.0d;
        return offset * tension * offset / (denominator * denominator);
    }
}
