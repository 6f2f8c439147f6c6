package app.core;

import android.content.DialogInterface;

/**
 * Told when a dialog closes, it reports to the SettingsWriter (kind 10, the only one: the gesture
 * navigation dialog was seen, kept in the preference GESTURE_NAVIGATION_DIALOG_SEEN).
 */
public final class SettingsCallback implements DialogInterface.OnDismissListener {
    public static final String GESTURE_NAVIGATION_SEEN = "dralalio.launcher.key.GESTURE_NAVIGATION_DIALOG_SEEN";

    public final SettingsWriter owner;
    public final int kind;

    public SettingsCallback(SettingsWriter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((SettingsWriterImpl) owner).preferences.edit().putBoolean(GESTURE_NAVIGATION_SEEN, true).apply();
    }
}
