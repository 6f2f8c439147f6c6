package app.core;

import android.animation.ValueAnimator;

/** Told when the animator duration scale changes (the platform's DurationScaleChangeListener). */
public interface DurationScaleCallback extends ValueAnimator.DurationScaleChangeListener {
}
