package app.core;

import android.view.View;

/** A sheet row action that plays a view haptic feedback constant on the tapped view. */
public final class EffectAction implements View.OnClickListener {
    public final int effectId;
    /** HapticFeedbackConstants flags. */
    public final int flags;

    public EffectAction(int effectId, int flags) {
        this.effectId = effectId;
        this.flags = flags;
    }

    @Override
    public void onClick(View view) {
        view.performHapticFeedback(effectId, flags);
    }
}
