package app.core;

import android.content.Context;

/**
 * The tip shown when the user reaches a pro feature (SwitchingProvider case 15); tapping it runs
 * showPaywall (the upgrade controller's paywall).
 */
public final class ProFeatureNotice {
    public final Context context;
    public final PendingValue3 showPaywall;

    public ProFeatureNotice(Context context, PendingValue3 showPaywall) {
        this.context = context;
        this.showPaywall = showPaywall;
    }
}
