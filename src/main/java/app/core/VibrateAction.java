package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

/**
 * A sheet row action that plays one haptic effect: a vibration primitive (at full scale), or,
 * made with an amplitude argument, one of the predefined effects.
 */
public final class VibrateAction implements View.OnClickListener {
    public final int effect;
    public final boolean predefined;
    public final Vibrator vibrator;

    /** Plays the primitive effect (VibrationEffect.Composition.PRIMITIVE_*). */
    public VibrateAction(int primitive, Vibrator vibrator) {
        this.effect = primitive;
        this.predefined = false;
        this.vibrator = vibrator;
    }

    /** Plays the predefined effect (VibrationEffect.EFFECT_*); the middle argument is unused. */
    public VibrateAction(int effect, int unused, Vibrator vibrator) {
        this.effect = effect;
        this.predefined = true;
        this.vibrator = vibrator;
    }

    @Override
    public void onClick(View view) {
        if (predefined) {
            vibrator.vibrate(VibrationEffect.createPredefined(effect));
        } else {
            ProgressListener steps = new ProgressListener();
            steps.addStep(1.0F, effect, 0);
            vibrator.vibrate(steps.composition.compose());
        }
    }
}
