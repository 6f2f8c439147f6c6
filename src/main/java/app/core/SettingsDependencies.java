package app.core;

/**
 * What the settings screen's first page (SettingsDelegate) is built with, bound once in the
 * dependency module; a service no module binds stays null.
 */
public final class SettingsDependencies {
    public final RemoteConfigReader remoteConfig;
    public final StateBundle state;
    public final Payload payload;
    public final DialogHost dialogHost;
    public final PurchaseModel purchaseModel;
    public final PurchaseUiManager purchaseUi;
    public final ServicePair servicePair;
    public final EventLogger eventLogger;

    public SettingsDependencies(RemoteConfigReader remoteConfig, StateBundle state, Payload payload, DialogHost dialogHost,
            PurchaseModel purchaseModel, PurchaseUiManager purchaseUi, ServicePair servicePair, EventLogger eventLogger) {
        this.remoteConfig = remoteConfig;
        this.state = state;
        this.payload = payload;
        this.dialogHost = dialogHost;
        this.purchaseModel = purchaseModel;
        this.purchaseUi = purchaseUi;
        this.servicePair = servicePair;
        this.eventLogger = eventLogger;
    }
}
