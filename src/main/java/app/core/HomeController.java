/*
 * Carries twenty-six services from whoever builds the item options sheet to the sheet's presenter.
 * The one constructor stores each argument in a public final field of the same name and does
 * nothing else: it calls no service and checks no argument. The presenter and anything else
 * reading these fields therefore get exactly what was passed, shared rather than copied. The class
 * is not final, so a subclass may carry more than these fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The services the item options sheet is built with, handed on to its presenter. A service that
 * this program has no object of is null.
 */
public class HomeController {
    /**
     * Every field is final and set only in the constructor, so a controller's services cannot be
     * replaced after it is built; to use other services, build a new controller.
     */
    public final SettingsHolder settings;
    public final MenuBuilder menuBuilder;
    public final SettingsStore settingsStore;
    public final ImportStore importStore;
    public final VolumeStore volumeStore;
    /**
     * loggerHolder, analyticsLogger and logger are three fields of three different declared types;
     * which one a caller gets is decided by the field it reads, and passing one in another's place
     * does not compile unless the types are related.
     */
    public final LoggerHolder loggerHolder;
    public final ConfigHolder config;
    public final PreviewRenderer previewRenderer;
    public final ActionHost actionHost;
    public final Analytics analytics;
    public final PurchaseRouter purchaseRouter;
    public final UserProfiles userProfiles;
    public final AnalyticsLogger analyticsLogger;
    public final SharedPreferences preferences;
    public final CoroutineScopeHolder coroutineScope;
    /**
     * context and appContext are separate arguments of different types, and nothing here ties one
     * to the other or derives one from the other.
     */
    public final Context context;
    public final AppContext appContext;
    public final ResourceHolder resourceHolder;
    public final PermissionChecker permissionChecker;
    public final ActionHandler actionHandler;
    public final IconSizer iconSizer;
    /** The theme owner (the app's WallpaperThemeManager). */
    public final ThemeChangeReceiver scope;
    /** The Pro upgrade flow: each Pro setting's paywall. */
    public final ProUpgradeController proUpgradeController;
    public final ErrorLogger logger;
    public final DrawerController drawerController;
    public final BackupManager backupManager;

    /**
     * Arguments are positional and follow the field order. The declared types all differ, so
     * swapping two fails to compile unless one type is assignable to the other. Adding a service
     * means adding a parameter, a field and an assignment together, and updating every caller,
     * since there is no other constructor.
     */
    public HomeController(SettingsHolder settings, MenuBuilder menuBuilder, SettingsStore settingsStore, ImportStore importStore,
            VolumeStore volumeStore, LoggerHolder loggerHolder, ConfigHolder config, PreviewRenderer previewRenderer,
            ActionHost actionHost, Analytics analytics, PurchaseRouter purchaseRouter, UserProfiles userProfiles,
            AnalyticsLogger analyticsLogger, SharedPreferences preferences, CoroutineScopeHolder coroutineScope, Context context,
            AppContext appContext, ResourceHolder resourceHolder, PermissionChecker permissionChecker,
            ActionHandler actionHandler, IconSizer iconSizer, ThemeChangeReceiver scope,
            ProUpgradeController proUpgradeController, ErrorLogger logger, DrawerController drawerController,
            BackupManager backupManager) {
        // Each argument is stored as given, in declaration order; the references are shared with
        // the caller, so later changes to those objects show through these fields.
        this.settings = settings;
        this.menuBuilder = menuBuilder;
        this.settingsStore = settingsStore;
        this.importStore = importStore;
        this.volumeStore = volumeStore;
        this.loggerHolder = loggerHolder;
        this.config = config;
        this.previewRenderer = previewRenderer;
        this.actionHost = actionHost;
        this.analytics = analytics;
        this.purchaseRouter = purchaseRouter;
        this.userProfiles = userProfiles;
        this.analyticsLogger = analyticsLogger;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.appContext = appContext;
        this.resourceHolder = resourceHolder;
        this.permissionChecker = permissionChecker;
        this.actionHandler = actionHandler;
        this.iconSizer = iconSizer;
        this.scope = scope;
        this.proUpgradeController = proUpgradeController;
        this.logger = logger;
        this.drawerController = drawerController;
        this.backupManager = backupManager;
    }
}
