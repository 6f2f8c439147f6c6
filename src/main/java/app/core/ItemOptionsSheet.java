/*
 * Builds the options sheet shown for one launcher item and fills it with actions. The constructor
 * pulls dependencies from the HomeController into a DetailsPresenter, picks item actions by the
 * item's runtime type, adds extras that depend on where the click came from, then adds
 * launcher-wide entries at the end. Actions whose type ordinals fall in 35..39 are held in
 * specialItems behind one presenter entry, and expandList later swaps that entry for them. The
 * header icon is loaded asynchronously and the header may become editable. onStart launches a
 * startup job only while the DetailsAction's needsStart flag is set, then clears it.
 */
package app.core;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The item's label from the click event becomes the sheet title passed to the base sheet; all
 * action lists are built once, in the constructor.
 */
public final class ItemOptionsSheet extends BaseItemSheet {
    public static final ItemOptionsSheetCompanion Companion = new ItemOptionsSheetCompanion();
    public final LauncherItemRef detailsItemRef;
    public final ItemAdapter adapter;
    /**
     * Holds the held-back actions with ordinals 35..39, in their original order; it is empty when
     * none were produced, and expandList appends it unchanged.
     */
    public final ArrayList specialItems;
    public final DetailsPresenter presenter;
    public final ActionListener actionListener;
    /**
     * Same object as the click event's item; its label, isArchived and isHidden drive the header
     * setup.
     */
    public final BaseIconLoader detailsItem;
    public final ItemSheetViewModel viewModel;

    public ItemOptionsSheet(ViewHolderContainer sheetParent, DetailsAction exitTracker, Scheduler animator,
            ItemSheetViewModel viewModel, SheetCallbacks itemSheetCallbacks, LauncherItemRef launcherItemRef,
            ActionListener actionListener, HomeController homeController) {
        super(sheetParent, exitTracker, itemSheetCallbacks, exitTracker.clickEvent.getItem().label, false, 48);
        ClickEvent clickEvent = exitTracker.clickEvent;
        this.viewModel = viewModel;
        this.detailsItemRef = launcherItemRef;
        this.actionListener = actionListener;
        this.detailsItem = clickEvent.getItem();
        // Gives the presenter a zero-argument handle to this sheet's expandList, so the presenter
        // can expand the list without a direct reference to this class.
        FunctionReference function0 = new FunctionReference(0, this, ItemOptionsSheet.class, "expandList", "expandList()V", 0, 1);
        SettingsHolder settingsHolder = homeController.settings;
        MenuBuilder menuBuilder = homeController.menuBuilder;
        SettingsStore settingsStore = homeController.settingsStore;
        ImportStore importStore = homeController.importStore;
        VolumeStore volumeStore = homeController.volumeStore;
        LoggerHolder loggerHolder = homeController.loggerHolder;
        ConfigHolder configHolder = homeController.config;
        PreviewRenderer coilProvider = homeController.previewRenderer;
        ActionHost actionHost = homeController.actionHost;
        Analytics analytics = homeController.analytics;
        PurchaseRouter remover = homeController.purchaseRouter;
        UserProfiles userProfilesProvider = homeController.userProfiles;
        AnalyticsLogger remoteConfigLoader = homeController.analyticsLogger;
        SharedPreferences sharedPreferences = homeController.preferences;
        CoroutineScopeHolder coroutineScope = homeController.coroutineScope;
        Context context = homeController.context;
        AppContext appContext = homeController.appContext;
        ResourceHolder gestureOpener = homeController.resourceHolder;
        PermissionChecker noAdTrigger = homeController.permissionChecker;
        ActionHandler contextHelper = homeController.actionHandler;
        IconSizer iconSizer = homeController.iconSizer;
        ThemeChangeReceiver themeChangeReceiver = homeController.scope;
        ProUpgradeController proUpgradeController = homeController.proUpgradeController;
        ErrorLogger appErrorLogger = homeController.logger;
        DrawerController drawerController = homeController.drawerController;
        BackupManager importExportManager = homeController.backupManager;
        this.presenter = new DetailsPresenter(this, animator, exitTracker, viewModel, function0, settingsStore, importStore, volumeStore, loggerHolder, configHolder, coilProvider, actionHost, analytics, remover, userProfilesProvider, remoteConfigLoader, sharedPreferences, coroutineScope, context, appContext, gestureOpener, noAdTrigger, contextHelper, iconSizer, themeChangeReceiver, proUpgradeController, appErrorLogger, settingsHolder, menuBuilder, drawerController, importExportManager);
        // Every row click in the adapter is forwarded to the presenter's onDetailsClick with three
        // arguments: the item, an object and the clicked view.
        ClickFunctionReference function3 = new ClickFunctionReference(3, this.presenter, DetailsPresenter.class, "onDetailsClick", "onDetailsClick(Lbitpit/launcher/details/DetailsItem;Ljava/lang/Object;Landroid/view/View;)V", 0);
        this.adapter = new ItemAdapter(function3);
        BaseIconLoader item = this.presenter.item;
        // Starts as an empty list; it stays empty unless the click source adds extras, and item
        // types matched by no branch below also get it as their action list, so they show only the
        // launcher-wide tail.
        List extraActions = EmptyList.items;
        ClickEvent clickSource = this.presenter.clickSource;
        List itemActions;
        // Vote items get only the presenter's common actions, with nothing type-specific added.
        if (item instanceof AppVoteItem) {
            ArrayList arrayList = new ArrayList();
            itemActions = arrayList;
            DetailsPresenter detailsPresenter = this.presenter;
            detailsPresenter.addCommonActions(item, arrayList);
        } else if (item instanceof ItemLink) {
            ItemLink itemLink = (ItemLink) item;
            ArrayList actions = new ArrayList();
            DetailsPresenter detailsPresenter2 = this.presenter;
            LauncherActionType action = LauncherActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST;
            if (itemLink.isEditable()) {
                // The prominent pop-up edit is skipped when the sheet was opened from a parent
                // item, so only the icon/name edit is added in that case.
                if (!(clickSource instanceof ParentItem)) {
                    actions.add(detailsPresenter2.createActionWithItem(LauncherActionType.EDIT_POP_UP_PROMINENT, itemLink));
                }
                actions.add(detailsPresenter2.createAction(LauncherActionType.EDIT_ICON_OR_NAME_PROMINENT));
            }
            detailsPresenter2.addCommonActions(item, actions);
            // Links in the private space get no pin or app-list actions at all.
            if (!itemLink.isPrivateSpace) {
                // Pinned and in the app list gives "remove from app list"; pinned but not in it
                // gives "pin and add" plus "remove from feeds"; not pinned gives only "pin and
                // add".
                if (itemLink.isPinned()) {
                    if (itemLink.isInAppList()) {
                        actions.add(detailsPresenter2.createAction(LauncherActionType.SHORTCUT_REMOVE_FROM_APP_LIST));
                    } else {
                        actions.add(detailsPresenter2.createAction(action));
                        actions.add(detailsPresenter2.createAction(LauncherActionType.SHORTCUT_REMOVE_FROM_FEEDS));
                    }
                } else {
                    actions.add(detailsPresenter2.createAction(action));
                }
            }
            itemActions = actions;
        } else if (item instanceof WidgetItem) {
            ArrayList actions2 = new ArrayList();
            DetailsPresenter detailsPresenter3 = this.presenter;
            if (item == null) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The app context is cast to FavoritesModel, and "edit favorites" is offered only when
            // this widget is already in its favorites collection.
            FavoritesModel appContext2 = (FavoritesModel) appContext;
            if (appContext2.favorites.contains(item)) {
                actions2.add(detailsPresenter3.createAction(LauncherActionType.FAVORITES_EDIT));
            }
            WidgetItem widgetItem = (WidgetItem) item;
            if (widgetItem.hasAppInfo) {
                actions2.add(detailsPresenter3.createAction(LauncherActionType.APP_INFO));
            }
            // Resize or move-and-resize, plus the optional edit, are offered only when none of the
            // low six flag bits (mask 63) is set; for example, flags 64 passes and flags 1 does
            // not.
            if ((widgetItem.flags & 63) == 0) {
                if (widgetItem.isResizable()) {
                    actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_RESIZE));
                } else {
                    actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_MOVE_AND_RESIZE));
                }
                AppWidgetManager appWidgetManager = ((WidgetBinder) loggerHolder).appWidgetManager;
                // A missing AppWidgetManager or unknown widget id yields null info, which skips
                // the edit action without failing.
                AppWidgetProviderInfo info = appWidgetManager != null ? appWidgetManager.getAppWidgetInfo(widgetItem.widgetId) : null;
                if (info != null) {
                    // Edit needs both the debug widgets flag and bit 0 of the provider's widget
                    // features; for example, features 3 passes and features 2 does not.
                    if (DebugFlags.widgetsEnabled && (ApiCompat.getWidgetFeatures(info) & 1) == 1) {
                        actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_EDIT));
                    }
                }
            }
            // Layout choices apply only to non-resizable widgets; two columns also depends on the
            // backup manager's check with the pro controller.
            if (!widgetItem.isResizable()) {
                if (importExportManager.canUseTwoColumns(this.proUpgradeController)) {
                    actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_TWO_COLUMNS));
                }
                actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_FILL_SCREEN));
                actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_REPLACE_CLOCK));
            }
            // Every widget gets add and remove, appended after any layout actions.
            actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_ADD));
            actions2.add(detailsPresenter3.createAction(LauncherActionType.WIDGET_REMOVE));
            itemActions = actions2;
        } else if (item instanceof FavoritesItem) {
            // Favorites items and contacts share the same two pin actions, in the same order.
            LauncherActionType arg0 = LauncherActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES;
            DetailsPresenter detailsPresenter4 = this.presenter;
            LauncherActionType arg12 = LauncherActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST;
            itemActions = ArrayListUtils.asList(new ActionItem[]{
                    detailsPresenter4.createAction(arg0),
                    detailsPresenter4.createAction(arg12)});
        } else if ((Object) item instanceof ContactItem) {
            LauncherActionType arg02 = LauncherActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES;
            DetailsPresenter detailsPresenter5 = this.presenter;
            LauncherActionType arg122 = LauncherActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST;
            itemActions = ArrayListUtils.asList(new ActionItem[]{
                    detailsPresenter5.createAction(arg02),
                    detailsPresenter5.createAction(arg122)});
        } else {
            itemActions = extraActions;
        }
        // Extras depend on the click source: an editable parent item adds one entry for editing
        // the parent's pop-up, and a floating button adds three rows for its tap, swipe-up and
        // icon settings.
        if (clickSource instanceof ParentItem) {
            BaseIconLoader parentItem = ((ParentItem) clickSource).parentItem;
            if (parentItem.canEditPopUp()) {
                extraActions = Collections.singletonList(this.presenter.createActionWithItem(LauncherActionType.EDIT_PARENT_POP_UP, parentItem));
            }
        } else if (clickSource instanceof FabItem) {
            ArrayList actionItems = new ArrayList();
            extraActions = actionItems;
            DrawerController drawerController3 = drawerController;
            LauncherActionType actionType = LauncherActionType.NIAGARA_BUTTON_TAP_ACTION;
            actionItems.add(DrawerController.createItem(drawerController3, actionType, R.drawable.ic_ip_act_gesture_tap, R.string.app_option_fab_tap_action, null, 0, null, 1012));
            DrawerController drawerController4 = drawerController;
            LauncherActionType actionType2 = LauncherActionType.NIAGARA_BUTTON_SWIPE_UP_ACTION;
            actionItems.add(DrawerController.createItem(drawerController4, actionType2, R.drawable.ic_ip_act_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 1012));
            DrawerController drawerController5 = drawerController;
            LauncherActionType actionType3 = LauncherActionType.NIAGARA_BUTTON_ICON_TYPE;
            actionItems.add(DrawerController.createItem(drawerController5, actionType3, R.drawable.ic_ip_app_dralalio_launcher, R.string.app_option_fab_use_niagara_icon, null, 0, null, 1012));
        }
        ArrayList mutableList = new ArrayList();
        LauncherActionType arg03 = LauncherActionType.LAUNCHER_DIVIDER;
        // The divider gets a fresh id from the shared counter, so every sheet's divider has a
        // distinct id.
        mutableList.add(new ActionItem(arg03, IdCounter.counter.getAndIncrement(), 3));
        mutableList.add(this.presenter.createAction(LauncherActionType.LAUNCHER_SETTINGS));
        // The pro screen row appears only when the analytics object, read as a ConfigSource,
        // reports pro enabled; its title and subtitle come from the presenter's lazily loaded
        // ProductInfo.
        if (((ConfigSource) analytics).isProEnabled()) {
            LauncherActionType actionType4 = LauncherActionType.LAUNCHER_PRO_SCREEN;
            DetailsPresenter detailsPresenter6 = this.presenter;
            LazyValue proScreenItem = (LazyValue) detailsPresenter6.proScreenHolder;
            ProductInfo productInfo = (ProductInfo) proScreenItem.getValue();
            mutableList.add(DrawerController.createItem(drawerController, actionType4, R.drawable.ic_ip_act_niagara_pro, 0, productInfo.title, 0, ((ProductInfo) proScreenItem.getValue()).subtitle, 940));
        }
        // Final order: item actions, then click-source extras, then divider, settings and the
        // optional pro row.
        ArrayList plus = CollectionMapper.plus(CollectionMapper.plus((Collection) itemActions, (Iterable) extraActions), mutableList);
        // Actions with ordinals 35..39 are kept apart; if any exist, the range 34..39 is
        // replaced in the list by a single entry from the presenter.
        ArrayList destination = new ArrayList();
        Iterator iterator = plus.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ActionItem actionItem = (ActionItem) element;
            if (35 <= actionItem.type.ordinal() && 39 >= actionItem.type.ordinal()) {
                destination.add(element);
            }
        }
        // With nothing held back, the full list is shown unchanged and specialItems stays empty.
        boolean isEmpty = destination.isEmpty();
        if (!isEmpty) {
            List list = plus;
            ArrayList destination2 = new ArrayList();
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                Object element2 = iterator2.next();
                ActionItem actionItem2 = (ActionItem) element2;
                // Filtering uses 34..39, one ordinal wider than the held-back range, so an action
                // with ordinal 34 is left out of the list shown before expansion.
                if (!(34 <= actionItem2.type.ordinal() && 39 >= actionItem2.type.ordinal())) {
                    destination2.add(element2);
                }
            }
            DetailsPresenter detailsPresenter7 = this.presenter;
            LazyValue proScreenHolder = (LazyValue) detailsPresenter7.proScreenLazy;
            // The presenter's entry is appended last; expandList depends on it being the final
            // row.
            destination2.add((ActionItem) proScreenHolder.getValue());
            plus = destination2;
        }
        this.specialItems = destination;
        // The adapter gets its rows before it is attached to the list view.
        this.adapter.items.submitList(plus);
        this.itemsList.setAdapter(this.adapter);
        // The progress bar shows while the icon loads.
        this.iconProgressBar.setVisibility(View.VISIBLE);
        ImageView iconEditView = this.editIcon;
        if (iconEditView != null) {
            iconEditView.setVisibility(View.VISIBLE);
            // The icon loads in the sheet's scope into the edit icon view, so the progress bar and
            // icon share the sheet's lifetime.
            Assertions.launch(this.scope, null, new IconLoadJob(iconEditView, this, null), 3);
            // Tapping the icon to edit it is wired only for archived items; listener index 0 is
            // the icon action.
            if (this.detailsItem.isArchived()) {
                iconEditView.setContentDescription(iconEditView.getContext().getString(R.string.app_options_edit_icon));
                iconEditView.setOnClickListener(new OptionClickListener(this, 0));
            }
        }
        TextView titleEditView = this.titleView;
        titleEditView.setEnabled(true);
        titleEditView.setText(this.detailsItem.label);
        // Only hidden items get a tap-to-rename title (listener index 1), made clickable and
        // focusable so it can be reached without touch.
        if (this.detailsItem.isHidden()) {
            titleEditView.setContentDescription(titleEditView.getContext().getString(R.string.app_options_rename, this.detailsItem.label));
            titleEditView.setOnClickListener(new OptionClickListener(this, 1));
            titleEditView.setClickable(true);
            titleEditView.setFocusable(true);
        }
    }

    /** Shows the actions kept apart (specialItems) in place of the "More" row. */
    public final void expandList() {
        // Copies the adapter's current rows and drops the last one, the entry appended in the
        // constructor, so it must only be called while that entry is still last; an empty list
        // would make the index -1 and throw.
        ArrayList rows = new ArrayList(this.adapter.label);
        rows.remove(rows.size() - 1);
        rows.addAll(this.specialItems);
        this.adapter.items.submitList(rows);
    }

    /**
     * Makes the header editable: a tap on the icon changes the item's icon, a tap on the title
     * renames the item.
     */
    public final void startEditing() {
        // Unlike the constructor, this sets both listeners with no item-state checks and reads
        // editIcon without a null check, so editIcon must be present.
        ImageView iconEditView = this.editIcon;
        iconEditView.setContentDescription(iconEditView.getContext().getString(R.string.app_options_edit_icon));
        iconEditView.setOnClickListener(new OptionClickListener(this, 0));
        TextView titleEditView = this.titleView;
        titleEditView.setContentDescription(titleEditView.getContext().getString(R.string.app_options_rename, this.detailsItem.label));
        titleEditView.setOnClickListener(new OptionClickListener(this, 1));
    }

    /**
     * The start value scales inversely with the view's diagonal in dp; for example, a 300×400 px
     * view at density 2 has a 500 px diagonal, which is 250 dp, so it starts at 350 / 250 = 1.4. A
     * view with zero width and height gives a diagonal of 0 and a start of positive infinity.
     */
    public static final RevealAnimator createRevealAnimator(ItemOptionsSheet itemOptionsSheet, View view) {
        SpringSpec floatSpringSpec = new SpringSpec();
        // Damping 0.25 is well below 1, so the spring overshoots and oscillates around the end
        // value before settling.
        floatSpringSpec.setDampingRatio(0.25f);
        floatSpringSpec.setStiffness(200.0f);
        float startValue = 350.0f / ((float) Math.hypot(view.getHeight(), view.getWidth())
                / itemOptionsSheet.proUpgradeController.getResources().getDisplayMetrics().density);
        // Alpha and scale animators share one spring spec and one start value, and both end at
        // 1.0; only the scale animator is returned.
        RevealAnimator revealAnimator = new RevealAnimator((Object) view, (FloatPropertyCompat) RevealAnimator.ALPHA_PROPERTY);
        revealAnimator.spec = floatSpringSpec;
        revealAnimator.startValue = startValue;
        revealAnimator.setEndValue(1.0f);
        RevealAnimator revealAnimator2 = new RevealAnimator((Object) view, (FloatPropertyCompat) RevealAnimator.SCALE_PROPERTY);
        revealAnimator2.spec = floatSpringSpec;
        revealAnimator2.startValue = startValue;
        revealAnimator2.setEndValue(1.0f);
        return revealAnimator2;
    }

    @Override
    public final void onStart() {
        super.onStart();
        DetailsAction exitTracker = (DetailsAction) this.detailsAction;
        // The flag is cleared after the launch, so later onStart calls on the same DetailsAction
        // do not launch the startup job again.
        if (exitTracker.needsStart) {
            StartupJob startupJob = new StartupJob(this, null);
            Assertions.launch(this.scope, null, startupJob, 3);
            exitTracker.needsStart = false;
        }
    }
}
