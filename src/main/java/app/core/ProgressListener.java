package app.core;

import android.os.VibrationEffect;

/**
 * Collects the steps of one haptic effect into Android's {@link VibrationEffect.Composition}. Each
 * step is a vibration primitive (1 click, 2 thud, 3 spin, 4 quick rise, 5 slow rise, 6 quick fall,
 * 7 tick, 8 low tick) at a scale from 0 to 1, after a delay in milliseconds. The effect call sites
 * name the step addStep, onProgress, play, pulse or apply; all five add one primitive.
 */
public final class ProgressListener implements AnimationConfig {
    public final VibrationEffect.Composition composition = VibrationEffect.startComposition();

    public final void addStep(float scale, int primitiveId, int delayMillis) {
        this.composition.addPrimitive(primitiveId, scale, delayMillis);
    }

    public final void onProgress(float scale, int primitiveId, int delayMillis) {
        this.composition.addPrimitive(primitiveId, scale, delayMillis);
    }

    public final void play(float scale, int primitiveId, int delayMillis) {
        this.composition.addPrimitive(primitiveId, scale, delayMillis);
    }

    public final void pulse(float scale, int primitiveId, int delayMillis) {
        this.composition.addPrimitive(primitiveId, scale, delayMillis);
    }

    @Override
    public final void apply(float scale, int primitiveId, int delayMillis) {
        this.composition.addPrimitive(primitiveId, scale, delayMillis);
    }
}
