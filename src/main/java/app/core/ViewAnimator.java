package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** The haptics service: animate plays the haptic feedback of a tap on a view. */
public abstract class ViewAnimator implements Haptics {

    public void animate(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
