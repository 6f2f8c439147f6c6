package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

import core.ContextUtils;
import core.LazyFactory;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import kotlin.Unit;

/**
 * Presenter of the item-options sheet: the item whose options are shown, the launcher's
 * preferences its toggles write (the floating button's icon type), and the theme owner whose
 * colors its previews take ({@link #label}, the app's WallpaperThemeManager). The sheet builds
 * its rows through it (createAction) and hands it their taps (onDetailsClick).
 */
public final class DetailsPresenter implements Presenter {
    /** The item the sheet shows options for; its label names it in the sheet's dialogs. */
    public final BaseIconLoader item;
    public final SharedPreferences prefs;
    /** The theme owner; the floating-button preview is tinted with its color palette. */
    public final ThemeChangeReceiver label;

    public DetailsPresenter(BaseIconLoader item, SharedPreferences prefs, ThemeChangeReceiver label) {
        this.item = item;
        this.prefs = prefs;
        this.label = label;
        this.sheet = null;
        this.navigator = null;
        this.clickSource = null;
        this.viewModel = null;
        this.expand = null;
        this.drawerController = null;
        this.loggerHolder = null;
        this.proScreenHolder = null;
        this.proScreenLazy = null;
    }

    /** The sheet whose rows it serves. */
    public final ItemOptionsSheet sheet;
    /** The page controller the sheet was opened over. */
    public final ScreenNavigator navigator;
    /** Where the sheet was opened from (the click event). */
    public final ClickEvent clickSource;
    public final ItemSheetViewModel viewModel;
    /** Shows the actions kept under "More" (the sheet's expandList). */
    public final FunctionReference expand;
    public final DrawerController drawerController;
    /** The widget binder (WIDGET_ADD asks it for a widget). */
    public final LoggerHolder loggerHolder;
    /** The Pro page's entry: its title and summary (a ProductInfo), made when first read. */
    public final Object proScreenHolder;
    /** The "More" row that stands for the actions kept apart, made when first read. */
    public final Object proScreenLazy;

    /**
     * The options sheet's presenter, built with the services of the sheet's HomeController; it
     * keeps those its rows use (the others it is handed are the sheet's for its rows' kinds).
     */
    public DetailsPresenter(ItemOptionsSheet sheet, Scheduler animator, DetailsAction exitTracker, ItemSheetViewModel viewModel,
            FunctionReference expand, SettingsStore settingsStore, ImportStore importStore, VolumeStore volumeStore,
            LoggerHolder loggerHolder, ConfigHolder configHolder, PreviewRenderer previewRenderer, ActionHost actionHost,
            Analytics analytics, PurchaseRouter purchaseRouter, UserProfiles userProfiles, AnalyticsLogger analyticsLogger,
            SharedPreferences prefs, CoroutineScopeHolder coroutineScope, Context context, AppContext appContext,
            ResourceHolder resourceHolder, PermissionChecker permissionChecker, ActionHandler actionHandler,
            IconSizer iconSizer, ThemeChangeReceiver themeChangeReceiver, Object proUpgradeController,
            ErrorLogger logger, SettingsHolder settingsHolder, MenuBuilder menuBuilder, DrawerController drawerController,
            BackupManager backupManager) {
        this.item = exitTracker.clickEvent.getItem();
        this.prefs = prefs;
        this.label = themeChangeReceiver;
        this.sheet = sheet;
        this.navigator = exitTracker.navigator;
        this.clickSource = exitTracker.clickEvent;
        this.viewModel = viewModel;
        this.expand = expand;
        this.drawerController = drawerController;
        this.loggerHolder = loggerHolder;
        this.proScreenHolder = LazyFactory.create(3, () -> new ProductInfo(null,
                sheet.context.getString(R.string.purchase_pro_locked_title), sheet.context.getString(R.string.purchase_pro_locked_summary)));
        this.proScreenLazy = LazyFactory.create(3, () -> createAction(LauncherActionType.MORE));
    }

    /** A row of the kind, acting on the sheet's item. */
    public ActionItem createAction(LauncherActionType type) {
        return createActionWithItem(type, item);
    }

    /** A row of the kind acting on target, with the kind's icon and title. */
    public ActionItem createActionWithItem(LauncherActionType type, BaseIconLoader target) {
        return new ActionItem(type, IdCounter.counter.getAndIncrement(), iconOf(type), sheet.context.getText(titleOf(type)), null, target);
    }

    /**
     * The actions every stored item offers, added to actions: an app's are adding it to the home
     * page, hiding it from the app list (or showing it again), its system info and uninstall
     * screens, and, kept under "More", editing its icon or name.
     */
    public void addCommonActions(BaseIconLoader item, List actions) {
        if (item instanceof AppVoteItem) {
            actions.add(createAction(LauncherActionType.FAVORITES_ADD));
            actions.add(createAction(item.isHidden() ? LauncherActionType.BLACKLIST_REMOVE : LauncherActionType.BLACKLIST_ADD));
            actions.add(createAction(LauncherActionType.APP_INFO));
            actions.add(createAction(LauncherActionType.UNINSTALL));
        }
        actions.add(createAction(LauncherActionType.EDIT_ICON_OR_NAME));
    }

    /** A row's tap: runs its action; each but "More" and editing closes the sheet. */
    public void onDetailsClick(ActionItem action, Object payload, View view) {
        Context context = sheet.context;
        if (action.type == null) {
            startShortcut(context, (ShortcutInfo) action.target);
            sheet.dismiss();
            return;
        }
        AppItemInfo app = item instanceof AppVoteItem ? ((AppVoteItem) item).key : null;
        switch (action.type) {
            case MORE:
                expand.invoke();
                return;
            case EDIT_ICON_OR_NAME:
            case EDIT_ICON_OR_NAME_PROMINENT:
                sheet.startEditing();
                return;
            case FAVORITES_ADD:
                viewModel.items.addToHome(item);
                break;
            case BLACKLIST_ADD:
            case BLACKLIST_ADD_ADVANCED:
            case BLACKLIST_REMOVE:
                viewModel.items.setHidden((AppVoteItem) item, action.type == LauncherActionType.BLACKLIST_REMOVE ? false : !item.isHidden());
                break;
            case APP_INFO:
                // An app of another profile shows its screen through LauncherApps.
                if (app != null && app.user != null && !app.user.equals(android.os.Process.myUserHandle())) {
                    context.getSystemService(LauncherApps.class).startAppDetailsActivity(app.componentName, app.user, null, null);
                } else if (app != null) {
                    ContextUtils.startActivitySafely(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", app.componentName.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), context, null);
                }
                break;
            case UNINSTALL:
                if (app != null) {
                    Intent intent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", app.componentName.getPackageName(), null))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (app.user != null) {
                        intent.putExtra(Intent.EXTRA_USER, app.user);
                    }
                    ContextUtils.startActivitySafely(intent, context, null);
                }
                break;
            case WIDGET_ADD:
                ((WidgetBinder) loggerHolder).requestWidget(new WidgetRequest(false));
                break;
            case LAUNCHER_SETTINGS:
                SettingsActivity.start(context, null);
                break;
            case LAUNCHER_PRO_SCREEN:
                ContextUtils.startActivitySafely(new Intent(context, PurchaseProActivity.class), context, null);
                break;
            default:
                break;
        }
        sheet.dismiss();
    }

    /** Starts an app's shortcut as its app's user. */
    private static void startShortcut(Context context, ShortcutInfo shortcut) {
        try {
            context.getSystemService(LauncherApps.class).startShortcut(shortcut, null, null);
        } catch (ActivityNotFoundException | IllegalStateException | SecurityException e) {
            // The shortcut is gone or the launcher may no longer start it: nothing starts.
        }
    }

    /** Asks for the item's new name (its name now the field's hint) over the sheet's activity, and stores it. */
    public void rename() {
        ActivityContext activity = sheet.context;
        DialogBuilder dialog = new DialogBuilder(activity);
        dialog.setTitle(activity.getString(R.string.app_options_rename, item.label));
        String[] name = {""};
        CoroutineLauncher.showTextInput(dialog, "", null, item.label, 0, 0,
                activity.getText(android.R.string.ok),
                (View.OnClickListener) clicked -> viewModel.items.rename((AppVoteItem) item, name[0].trim()),
                text -> {
                    name[0] = (String) text;
                    return Unit.INSTANCE;
                }, null, 0);
        sheet.dismiss();
        dialog.show(activity);
    }

    /**
     * Opens the change-icon sheet of the item over the sheet's activity, with its row of the icons
     * offered for it (none are offered, so the row's pen tile opens the custom icon page) and the
     * item's own icon, which a tap restores.
     */
    public void changeIcon() {
        ActivityContext activity = sheet.context;
        Drawable icon = sheet.editIcon.getDrawable() != null ? sheet.editIcon.getDrawable()
                : activity.getPackageManager().getDefaultActivityIcon();
        CoroutineScope scope = Coroutines.scopeOf(activity);
        // The pick is awaited: the app's own icon (null) takes back an icon picked for it on the
        // custom icon page, and its tile shows the icon pack's icon again.
        kotlinx.coroutines.CompletableDeferred<ResultPair> pending = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred(null);
        pending.invokeOnCompletion(cause -> {
            if (cause == null && pending.getCompleted() == null && item.itemInfo instanceof AppItemInfo) {
                IconPackIcons.clearCustomIcon((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class), ((AppItemInfo) item.itemInfo).componentName);
                ((IconRefresher) KoinJavaComponent.get(IconRefresher.class)).requestRefresh(0);
            }
            return Unit.INSTANCE;
        });
        IconSheetArgs args = new IconSheetArgs(new IconSheetArgs.App(item, item.label), navigator, Collections.emptyList(), scope, pending);
        SheetParams params = new SheetParams(label, (FeatureFlags) KoinJavaComponent.get(FeatureFlags.class), drawerController,
                (CoroutineScopeHolder) KoinJavaComponent.get(CoroutineScope2.class), new CallbackImpl(), this,
                (NetworkClient) KoinJavaComponent.get(NetworkClient.class),
                new TileParams(activity.getResources().getDimensionPixelSize(R.dimen.nav_tile_icon_size)));
        sheet.dismiss();
        new ChangeAppIconDialog(activity, args, new Coroutine(scope, null), (SheetCallbacks) sheet.callbacks, params,
                Collections.singletonList(new HorizontalRecyclerTile(IdCounter.nextId("change_icon_tiles"))), icon, icon).show();
    }

    /** The kind's title. */
    private static int titleOf(LauncherActionType type) {
        switch (type) {
            case FAVORITES_ADD: return R.string.app_options_add_to_home_screen;
            case BLACKLIST_ADD: case BLACKLIST_ADD_ADVANCED: return R.string.app_options_hide;
            case BLACKLIST_REMOVE: return R.string.app_options_unhide;
            case APP_INFO: return R.string.app_options_app_info;
            case UNINSTALL: return R.string.app_options_uninstall;
            case EDIT_ICON_OR_NAME: case EDIT_ICON_OR_NAME_PROMINENT: return R.string.app_options_edit_icon_or_name;
            case MORE: return R.string.app_options_more;
            case LAUNCHER_SETTINGS: return R.string.app_options_launcher_settings;
            case FAVORITES_EDIT: return R.string.app_options_edit_favorites;
            case WIDGET_ADD: return R.string.app_options_widget_add;
            case WIDGET_REMOVE: return R.string.app_options_widget_remove;
            default: return R.string.app_options_action;
        }
    }

    /** The kind's icon. */
    private static int iconOf(LauncherActionType type) {
        switch (type) {
            case FAVORITES_ADD: return R.drawable.ic_ip_act_home;
            case BLACKLIST_ADD: case BLACKLIST_ADD_ADVANCED: case BLACKLIST_REMOVE: return R.drawable.ic_ip_act_eye;
            case APP_INFO: return R.drawable.ic_ip_act_alert;
            case UNINSTALL: return R.drawable.ic_ip_act_prohibit;
            case EDIT_ICON_OR_NAME: case EDIT_ICON_OR_NAME_PROMINENT: return R.drawable.ic_ip_act_pen_tool;
            case MORE: return R.drawable.ic_ip_act_unfold_more;
            case LAUNCHER_SETTINGS: return R.drawable.ic_ip_act_settings;
            case WIDGET_ADD: case WIDGET_REMOVE: return R.drawable.ic_ip_act_widget;
            default: return R.drawable.ic_ip_act_circle;
        }
    }
}
