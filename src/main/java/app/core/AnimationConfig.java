package app.core;

/**
 * A haptic effect being composed, as the effect lambdas that add one vibration primitive take it
 * ({@link ProgressListener} is one): apply adds the primitive at a scale from 0 to 1 after a
 * delay in milliseconds.
 */
public interface AnimationConfig {

    void apply(float scale, int primitiveId, int delayMillis);
}
