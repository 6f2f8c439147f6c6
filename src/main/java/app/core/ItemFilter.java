package app.core;

import android.content.SharedPreferences;

/**
 * The default-launcher state the app drawer and the reminders read: the preferences it is kept in
 * (SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP), whether a trial as default launcher is waiting
 * to be confirmed, and whether the set-as-default row is shown.
 */
public interface ItemFilter {

    SharedPreferences getPreferences();

    boolean getHasPendingTrial();

    boolean isEnabled();
}
