/*
 * Simulates a damped spring pulled toward the rest position held in dampingRatio, advancing from
 * globalTime to each requested input time. getInterpolation integrates with a midpoint scheme over
 * sub-steps and can reflect off 0 and 1 per bounceType. It then snaps to the target once
 * isReversed finds the spring's energy within stopThreshold. Position, velocity and time persist
 * between calls, so each call continues from the last.
 */
package app.core;

public final class SpringInterpolator implements TimedInterpolator {
    public double dampingRatio;
    public float globalTime;
    public float initialVelocity;
    public float position;
    public double stiffness;
    public int bounceType;
    public float mass;
    public double damping;
    public float stopThreshold;

    @Override
    public final boolean isReversed() {
        double deltaPosition = this.position - this.dampingRatio;
        double stiffness = this.stiffness;
        double velocity = this.initialVelocity;
        // Gives the amplitude the spring's current energy would reach, sqrt(x^2 + m*v^2/k); for
        // example, k=100, x=0.1, v=0, m=1 gives sqrt(1/100) = 0.1.
        return Math.sqrt((stiffness * deltaPosition * deltaPosition + velocity * velocity * this.mass) / stiffness) <= this.stopThreshold;
    }

    @Override
    public final float getInterpolation(float input) {
        double deltaTime = input - this.globalTime;
        // Zero or negative elapsed time skips integration but still updates globalTime and runs
        // the stop check.
        if (!(deltaTime <= 0.0)) {
            double stiffness = this.stiffness;
            double damping = this.damping;
            // Longer gaps get fewer sub-steps, with at least 1 for positive stiffness and mass.
            // For example, k=100, m=1, dt=0.1 gives 9/(10*0.1*4)+1 = 3.25, truncated to 3.
            int subSteps = (int) (9.0 / (Math.sqrt(stiffness / this.mass) * deltaTime * 4.0) + 1.0);
            double stepTime = deltaTime / subSteps;

            // Midpoint integration of the damped spring over each sub-step
            for (int i = 0; i < subSteps; i++) {
                float position = this.position;
                double startPosition = position;
                double target = this.dampingRatio;
                float velocity = this.initialVelocity;
                double startVelocity = velocity;
                double mass = this.mass;
                // Half-step velocity from the acceleration -(k*(x-target) + c*v)/m at the start of
                // the sub-step.
                double midVelocity = (-stiffness * (startPosition - target) - damping * startVelocity) / mass * stepTime / 2.0 + startVelocity;
                // Full velocity change uses the acceleration taken at the midpoint position and
                // velocity.
                double velocityChange = (-(stepTime * midVelocity / 2.0 + startPosition - target) * stiffness - midVelocity * damping) / mass * stepTime;
                float newVelocity = this.initialVelocity = velocity + (float) velocityChange;
                // Position advances by the average of the start and end velocities times the step.
                float newPosition = position + (float) ((velocityChange / 2.0 + startVelocity) * stepTime);
                this.position = newPosition;

                int bounceType = this.bounceType;
                // Bit 1 reflects below 0 and bit 2 reflects above 1; each mirrors the position and
                // flips the velocity.
                if (bounceType > 0) {
                    if (newPosition < 0.0f && (bounceType & 1) == 1) {
                        this.position = -newPosition;
                        this.initialVelocity = -newVelocity;
                    }
                    float currentPosition = this.position;
                    if (currentPosition > 1.0f && (bounceType & 2) == 2) {
                        this.position = 2.0f - currentPosition;
                        this.initialVelocity = -this.initialVelocity;
                    }
                }
            }
        }

        this.globalTime = input;

        // Once settled, the position snaps exactly to the target so the motion ends on it.
        if (this.isReversed()) {
            this.position = (float) this.dampingRatio;
        }
        return this.position;
    }

    @Override
    public final float getDuration() {
        return 0.0f;
    }
}
