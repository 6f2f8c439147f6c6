package app.core;

import android.content.SharedPreferences;

/**
 * The first start's state: whether the user accepted the terms, kept in the preferences so the
 * first-start dialog shows only until then. {@link #stateHolder} carries the accepted flag to the
 * dialog.
 */
public final class TermsState {
    public static final String KEY_ACCEPTED = "dralalio.launcher.key.TERMS_ACCEPTED";

    public final SharedPreferences preferences;
    public final StateHolder stateHolder = new StateHolder();
    public boolean accepted;

    public TermsState(SharedPreferences preferences) {
        this.preferences = preferences;
        this.accepted = preferences.getBoolean(KEY_ACCEPTED, false);
        stateHolder.setValue(accepted);
    }

    /** Whether the first start is still to be gone through. */
    public static boolean isFirstStart(SharedPreferences preferences) {
        return !preferences.getBoolean(KEY_ACCEPTED, false);
    }

    public void accept() {
        accepted = true;
        preferences.edit().putBoolean(KEY_ACCEPTED, true).apply();
        stateHolder.setValue(true);
    }
}
