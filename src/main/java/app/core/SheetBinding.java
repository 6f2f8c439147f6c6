package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The item options sheet's services as the module binds them (ComponentFactory2 case 5), handed
 * to the sheet as its {@link HomeController}. The widget lifecycle and the locale stand where the
 * sheet reads a settings store and a config holder, which the module doesn't give it: those stay
 * null, as the module's own fields keep them.
 */
public final class SheetBinding extends HomeController {
    public final WidgetHost2 lifecycle;
    public final LocaleProvider locale;
    public final CoroutineScope2 coroutineScope2;

    public SheetBinding(WidgetHost2 lifecycle, ImportStore importStore, VolumeStore volumeStore, LoggerHolder loggerHolder,
            LocaleProvider locale, PreviewRenderer previewRenderer, ActionHost actionHost, Analytics analytics,
            PurchaseRouter purchaseRouter, UserCompat users, AnalyticsLogger analyticsLogger, SharedPreferences preferences,
            CoroutineScope2 coroutineScope, Context context, ClockRepository definitions, ThemeSourceBase themeSource,
            PermissionChecker permissionChecker, ActionHandler actionHandler, IconSizer iconSizer,
            ThemeChangeReceiver themeChangeReceiver, ProUpgradeController proUpgradeController, Presenter presenter,
            ResourceCache settings, MenuBuilder menuBuilder, DrawerController drawerController, BackupManager backupManager) {
        super(settings, menuBuilder, null, importStore, volumeStore, loggerHolder, null, previewRenderer, actionHost,
                analytics, purchaseRouter, users, analyticsLogger, preferences,
                coroutineScope instanceof CoroutineScopeHolder ? (CoroutineScopeHolder) coroutineScope : null, context,
                definitions, themeSource, permissionChecker, actionHandler, iconSizer, themeChangeReceiver,
                proUpgradeController, presenter, drawerController, backupManager);
        this.lifecycle = lifecycle;
        this.locale = locale;
        this.coroutineScope2 = coroutineScope;
    }
}
