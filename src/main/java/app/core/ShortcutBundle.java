/*
 * Holds seven services in final fields, each set once from the constructor; ShortcutAdapter keeps
 * one bundle, and the class itself has no behaviour beyond storing them.
 */
package app.core;

/**
 * The shortcut bundle the dependency module builds (ServiceFactory(8)) from the services it works
 * with.
 */
public final class ShortcutBundle {
    public final SheetCallbacks sheetCallbacks;
    public final InsetsProvider insetsProvider;
    public final PreferenceStore preferenceStore;
    public final DialogListener dialogListener;
    public final HostResultHandler resultHandler;
    public final LocationProvider locationProvider;
    public final NetworkClient networkClient;

    /**
     * Assigns each argument as given, with no checks, so a null argument leaves its field null for
     * good.
     */
    public ShortcutBundle(SheetCallbacks sheetCallbacks, InsetsProvider insetsProvider,
            PreferenceStore preferenceStore, DialogListener dialogListener,
            HostResultHandler resultHandler, LocationProvider locationProvider,
            NetworkClient networkClient) {
        this.sheetCallbacks = sheetCallbacks;
        this.insetsProvider = insetsProvider;
        this.preferenceStore = preferenceStore;
        this.dialogListener = dialogListener;
        this.resultHandler = resultHandler;
        this.locationProvider = locationProvider;
        this.networkClient = networkClient;
    }
}
