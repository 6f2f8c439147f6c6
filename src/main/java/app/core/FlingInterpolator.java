/*
 * Configures a SpringState from a start value, a target and a velocity, then answers interpolation
 * queries through it.
 */
package app.core;

// Interpolator that runs a physics state from a start value towards a target.
public final class FlingInterpolator extends BaseInterpolator {
  public TimedInterpolator physics;
  public SpringInterpolator bounce;
  public SpringState state;

  public final void configure(float value, float target, float velocity, float density, float damping,
                        float totalMass) {
    SpringState state = this.state;
    this.physics = state;
    state.start = value;
    boolean reversed;
    // When the start lies above the target the motion is mirrored: value 10 and target 4 give
    // init(-velocity, 6, ...), so init always receives a non-negative distance.
    if (value > target) {
      reversed = true;
    } else {
      reversed = false;
    }
    state.reversed = reversed;
    if (reversed) {
      // init takes damping and totalMass before density, unlike the parameter order of this
      // method.
      state.init(
          -velocity,
          value - target,
          damping,
          totalMass,
          density
      );
      return;
    }
    state.init(
        velocity,
        target - value,
        damping,
        totalMass,
        density
    );
  }

  @Override
  public final float getInterpolation(float amount) {
    return this.physics.getInterpolation(amount);
  }

  @Override
  public final float getCurrentValue() {
    return this.physics.getDuration();
  }
}
