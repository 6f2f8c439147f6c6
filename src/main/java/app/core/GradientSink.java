package app.core;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.provider.Settings;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Haptic feedback of the home list: a tick when the scrollbar's finger enters another section and
 * a release when it lets go, given only while the system's haptic feedback setting
 * ({@link #cachedValue}) is on.
 */
public final class GradientSink implements AppDrawerGroup, NetworkClient {
    public boolean cachedValue;

    public GradientSink(Context context) {
        this.cachedValue = readValue(context.getContentResolver());
        // The setting is read again whenever the user changes it (SettingsObserver's mode 1).
        ContentResolver resolver = context.getContentResolver();
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED), false,
                new SettingsObserver(this, resolver, new Handler(Looper.getMainLooper())));
    }

    /** Whether the system setting for haptic feedback on touch is on. */
    public static boolean readValue(ContentResolver contentResolver) {
        return Settings.System.getInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 1) != 0;
    }

    /** A tick on the view: the scrollbar's finger entered another section. */
    public final void apply(View view) {
        if (cachedValue) {
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        }
    }

    @Override
    public final void releaseScrollbar(View scrollbar) {
        if (cachedValue) {
            scrollbar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE);
        }
    }

    /** Animates root's next layout change (an entry that unfolds or folds), with a tick as one unfolds. */
    public final void beginTransition(android.view.ViewGroup root, boolean expand) {
        android.transition.TransitionManager.beginDelayedTransition(root);
        if (expand) {
            apply(root);
        }
    }
}
