package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import app.core.LazyValue;

/**
 * The onboarding: on the first start while the launcher is not the default home app, it opens the
 * system's home app settings so the user can choose it. It runs once; the flag is kept in the
 * preferences.
 */
public final class OnboardingManagerImpl implements OnboardingManager {

    public static final String KEY_DONE = "dralalio.launcher.key.ONBOARDING_DONE";

    public final Context context;
    public final SharedPreferences preferences;
    /** Whether the onboarding is to run, decided when first read. */
    public final LazyValue shouldShow;

    public OnboardingManagerImpl(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.shouldShow = LazyFactory.create(3, () -> !preferences.getBoolean(KEY_DONE, false) && !isDefaultHome());
    }

    /** True when Home intents resolve to this app. */
    public boolean isDefaultHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    public void markDone() {
        PreferenceEditing.putBoolean(preferences, KEY_DONE, true);
    }

    /**
     * Opens the home app settings; the trial of this app as default home screen starts now, which
     * the default-launcher reminder follows.
     */
    public boolean askForDefaultHome(Activity activity) {
        preferences.edit().putLong("dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP", System.currentTimeMillis()).apply();
        return ContextUtils.startActivitySafely(new Intent(Settings.ACTION_HOME_SETTINGS), activity, null);
    }
}
