/*
 * Holds the settings screen's first page state together with the services its rows use, all passed
 * in at construction. createTransition shows the activity's root screen and returns that page's
 * view so it can be animated in, and secondaryIndex returns null so opening this page reports no
 * page key. dispose dismisses the held dialog host when there is one.
 */
package app.core;

import dralalio.launcher.settings.SettingsActivity;

/**
 * The settings screen's first page state, with what its rows work with; disposing it closes the
 * dialog it holds open, if any.
 */
public final class SettingsDelegate extends SettingsState {
    public final Payload payload;
    public final DialogHost dialogHost;
    public final PurchaseModel purchaseModel;
    public final PurchaseUiManager purchaseUi;
    public final RemoteConfigReader remoteConfig;
    public final StateBundle state;
    public final ServicePair servicePair;
    public final EventLogger eventLogger;

    public SettingsDelegate(Payload payload, DialogHost dialogHost, PurchaseModel purchaseModel, PurchaseUiManager purchaseUi,
            RemoteConfigReader remoteConfig, StateBundle state, ServicePair servicePair, EventLogger eventLogger) {
        this.payload = payload;
        this.dialogHost = dialogHost;
        this.purchaseModel = purchaseModel;
        this.purchaseUi = purchaseUi;
        this.remoteConfig = remoteConfig;
        this.state = state;
        this.servicePair = servicePair;
        this.eventLogger = eventLogger;
    }

    @Override
    public SettingsTransition createTransition(SettingsActivity activity, SettingsEntry entry) {
        return new SettingsTransition(activity.showPage(activity.rootScreen));
    }

    /** The first page is not reported. */
    @Override
    public String secondaryIndex() {
        return null;
    }

    /**
     * dialogHost can be null, as SettingsDependencies leaves any service that no module binds, so
     * it is checked before dismissing.
     */
    public void dispose() {
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }
}
