package core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.core.LazyValue;
import app.core.TermsState;

/**
 * The onboarding: the first-start dialog shows until its terms are accepted. Whether this app is the
 * default home app is asked by the dialog's set-as-default step.
 */
public final class OnboardingManagerImpl implements OnboardingManager {

    public final Context context;
    public final SharedPreferences preferences;
    /** Whether the onboarding is to run, decided when first read. */
    public final LazyValue shouldShow;

    public OnboardingManagerImpl(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        this.shouldShow = LazyFactory.create(3, () -> TermsState.isFirstStart(preferences));
    }

    /** True when Home intents resolve to this app. */
    public boolean isDefaultHome() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }
}
