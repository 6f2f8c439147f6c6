package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default-launcher state: a trial as default launcher is waiting to be confirmed while
 * its start (SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP) is stored, until the reminder's check
 * clears it; the set-as-default row is shown while Home intents don't resolve to this app.
 */
public final class DefaultLauncherTrialStore implements ItemFilter, SetAsDefaultJob {
    public final Context context;
    public final SharedPreferences preferences;

    public DefaultLauncherTrialStore(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }

    @Override
    public boolean getHasPendingTrial() {
        return preferences.getLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", 0L) != 0L;
    }

    @Override
    public boolean isEnabled() {
        return DefaultLauncherTrialKt.defaultLauncherTrialState(context) != ReminderEligibility.ACTION_COMPLETE;
    }

    @Override
    public Object checkDefault(boolean refresh, Continuation2 continuation) {
        return DefaultLauncherTrialKt.defaultLauncherTrialState(context) == ReminderEligibility.ACTION_COMPLETE;
    }

    @Override
    public long recordedDate() {
        return preferences.getLong("dralalio.launcher.key.LAST_SET_AS_DEFAULT_DATE", 0L);
    }

    @Override
    public long currentDate() {
        return System.currentTimeMillis();
    }
}
