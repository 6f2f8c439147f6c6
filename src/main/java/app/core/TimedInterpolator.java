/*
 * Maps an input float to an interpolated output and reports a duration and whether it runs in
 * reverse.
 */
package app.core;

public interface TimedInterpolator {
    float getInterpolation(final float value);

    float getDuration();

    boolean isReversed();
}
