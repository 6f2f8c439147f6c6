package app.core;

/**
 * A curve over 0..1 for easing an animation, with its slope at each point.
 */
public abstract class EasingCurve {
   public abstract double interpolate(double f);

   public abstract double derivative(double f);
}
