/*
 * Groups thirteen values into one holder that cannot be changed. The constructor stores each
 * argument in the final field declared at the same position, with no checks, so a null argument
 * stays null.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ActionHost;
import app.core.AgendaNavigator;
import app.core.Analytics2;
import app.core.AppPreferences;
import app.core.Bootstrapper;
import app.core.CommandHandler;
import app.core.FeatureFlags;
import app.core.PurchaseRouter;
import app.core.ScheduledTask;
import app.core.ScreenNavigator;
import app.core.WellbeingInitiativeScreen;

/**
 * What HomeActivity's DeepLinkHandler is built from beside the activity's own lazy value and scope,
 * fetched from the dependency module in one piece; each field goes to the DeepLinkHandler
 * parameter of the same position.
 */
public final class DeepLinkDependencies {

    public final Context context;
    public final SharedPreferences preferences;
    public final AgendaNavigator widgetPicker;
    public final ScreenNavigator pageController;
    public final AppPreferences widgetRepository;
    public final FeatureFlags folderRepository;
    /**
     * Declared as ActionHost here, while the field of the same name in HomeButtonDependencies is
     * an ObservableValue, so code using either must go by its declared type.
     */
    public final ActionHost overlayState;
    public final PurchaseRouter quickActions;
    public final WellbeingInitiativeScreen notificationRepository;
    public final CommandHandler iconRepository;
    public final ScheduledTask shortcutRepository;
    public final Bootstrapper themeRepository;
    public final Analytics2 tileRepository;

    /**
     * Java has no named arguments, so a caller must pass the values in this exact order, and
     * reordering or adding a parameter means changing every call site too.
     */
    public DeepLinkDependencies(Context context, SharedPreferences preferences, AgendaNavigator widgetPicker,
            ScreenNavigator pageController, AppPreferences widgetRepository, FeatureFlags folderRepository,
            ActionHost overlayState, PurchaseRouter quickActions, WellbeingInitiativeScreen notificationRepository,
            CommandHandler iconRepository, ScheduledTask shortcutRepository, Bootstrapper themeRepository,
            Analytics2 tileRepository) {
        // Each line copies a reference, not an object, so the holder shares the caller's instances
        // and reflects any later change made to them elsewhere.
        this.context = context;
        this.preferences = preferences;
        this.widgetPicker = widgetPicker;
        this.pageController = pageController;
        this.widgetRepository = widgetRepository;
        this.folderRepository = folderRepository;
        this.overlayState = overlayState;
        this.quickActions = quickActions;
        this.notificationRepository = notificationRepository;
        this.iconRepository = iconRepository;
        this.shortcutRepository = shortcutRepository;
        this.themeRepository = themeRepository;
        this.tileRepository = tileRepository;
    }
}
