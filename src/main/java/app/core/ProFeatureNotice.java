package app.core;

import android.content.Context;

/**
 * The tip shown when the user reaches a pro feature (SwitchingProvider case 15); tapping it opens
 * the paywall through the upgrade controller.
 */
public final class ProFeatureNotice {
    public final Context context;
    public final ProUpgradeController upgradeController;

    public ProFeatureNotice(Context context, ProUpgradeController upgradeController) {
        this.context = context;
        this.upgradeController = upgradeController;
    }
}
