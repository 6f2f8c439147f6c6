package app.core;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import core.Page;
import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Adapter, view-holder factory, transition queue and the two palette holders are created here and
 * owned by this navigator; the rest are injected. currentScreenData and currentScreenState are the
 * same holder.
 */
public final class ScreenNavigator implements ScreenCallbacks, PagerCallbacks, ItemCallbacks, NotificationChangeListener {
    public final ScreenAdapter adapter;
    public final ItemRecyclerView recyclerView;
    public final AppComponents3 rootContainer;
    public final ScreenEventBus eventBus;
    public final ScreenDependencies screenDependencies;
    public HostSettings background;
    public final AppContext observable;
    public final ActivityHost transitionDriver;
    public final ApplicationState dispatcher;
    public BaseLauncherNode currentScreen;
    public final TransitionParams transitionParams;
    public final IconCleanup iconCleanup;
    public final ScreenHost host;
    public final ActionHost actionHost;
    public final ItemAdapter itemAdapter;
    public boolean isEnabled;
    public final ViewHolderFactory viewHolderFactory;
    public boolean isTransitioning;
    public final TransitionQueue transitionQueue;
    public final ArrayList pendingEntries;
    public final Handler mainHandler;
    public final PaletteStateHolder currentScreenData;
    public final PaletteStateHolder currentScreenState;
    public final ScreenTask updateRunnable;
    public final ArrayList pendingChecks;
    public AppDrawerFragment changeListener;
    /** The page Tab and the all-apps intent open. */
    public final Page appDrawerPage = Page.ALL;
    /** The page shown (core.Page), HOME until navigateTo shows another. */
    public final PaletteStateHolder pageState = new PaletteStateHolder(Page.HOME);
    /** The apps last handed over (app.core.AppEntry, in the model's order); HOME shows them. */
    public List apps = Collections.emptyList();

    @Override
    public final void onSelectionChanged(Set oldIds, Set newIds, Set modifiedIds) {
    }

    @Override
    public final void onStateUpdate(CachedState cachedState) {
    }

    public ScreenNavigator(ScreenAdapter adapter, ItemRecyclerView recyclerView, AppComponents3 rootContainer, ScreenEventBus eventBus, ScreenDependencies screenDependencies, AppContext observable, ActivityHost transitionDriver, ApplicationState dispatcher, TransitionParams transitionParams, IconCleanup iconCleanup, ScreenHost host, ActionHost actionHost, RenderGoalHandle renderGoalHandle, PreviewRenderer previewRenderer, NetworkClient networkClient, DialogListener dialogListener, ListenerRegistry2 listenerRegistry) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.rootContainer = rootContainer;
        this.eventBus = eventBus;
        this.screenDependencies = screenDependencies;
        this.observable = observable;
        this.transitionDriver = transitionDriver;
        this.dispatcher = dispatcher;
        this.transitionParams = transitionParams;
        this.iconCleanup = iconCleanup;
        this.host = host;
        this.actionHost = actionHost;
        this.itemAdapter = new ItemAdapter(this, previewRenderer, dialogListener, host, renderGoalHandle);
        this.isEnabled = true;
        this.viewHolderFactory = new ViewHolderFactory(this.itemAdapter, networkClient);
        this.transitionQueue = new TransitionQueue();
        this.pendingEntries = new ArrayList();
        // Bound to the main looper so the update runnable posted by enqueueTransition runs on the
        // UI thread whatever thread enqueues.
        this.mainHandler = new Handler(Looper.getMainLooper());
        PaletteStateHolder paletteStateHolder = new PaletteStateHolder();
        this.currentScreenData = paletteStateHolder;
        this.currentScreenState = paletteStateHolder;
        this.updateRunnable = new ScreenTask(1, this);
        this.pendingChecks = new ArrayList();
        ((DefaultListenerRegistry) listenerRegistry).eventBus.addItem(this);
        ((ObservableRegistry) observable).addItem(this);
    }

    /**
     * With no state entries yet, schedules an update instead of dispatching, so a navigate request
     * never carries an empty state; otherwise it sends the clock's start and end times and
     * schedules a settings write.
     */
    public final void navigate(boolean resetScroll) {
        ApplicationState applicationState = this.dispatcher;
        if (((ObservableRegistry) applicationState.observable).state.entries.isEmpty()) {
            LaunchUtils.launch(applicationState.scheduleUpdate, new ActionDispatcher2(9, applicationState));
            return;
        }
        Clock2 clock2 = applicationState.clock;
        applicationState.dispatch(new NavigateRequest(resetScroll, clock2.startTime, clock2.endTime));
        ((SettingsWriter) applicationState.writer).scheduleWrite(true, 8L);
    }

    public final void dispatchCurrentState() {
        ScreenDependencies dependencies = this.screenDependencies;
        setCurrentScreen(new MainScreen(this.background, dependencies.repository, dependencies.preferences, dependencies.activityHost, dependencies.styles, dependencies.layout, dependencies.resources, dependencies.settings));
    }

    /** HomeActivity's search request: the screen the "search" deep link opens (dispatchCurrentState). */
    public final void openSearch() {
        dispatchCurrentState();
        showPage(Page.SEARCH);
    }

    /**
     * Rebinds each item whose expiry time has passed, one position at a time, with payload 3 so
     * only that part refreshes. Items without an expiry are skipped.
     */
    @Override
    public final void refreshExpiredItems() {
        long now = System.currentTimeMillis();
        int index = 0;
        for (Object item : this.itemAdapter.label) {
            int nextIndex = index + 1;
            // The index goes negative only if the int counter overflows past Integer.MAX_VALUE
            // items; that case is rejected instead of reporting a wrong position.
            if (index < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            ListItemBase listItem = (ListItemBase) item;
            if (listItem instanceof ExpiringListItem) {
                Expiry expiry = ((ExpiringListItem) listItem).source.getState().expiry;
                if (expiry != null && now > expiry.expiresAt) {
                    this.itemAdapter.observable.notifyRangeChanged(index, 1, 3);
                }
            }
            index = nextIndex;
        }
    }

    @Override
    public final void onPageIdle() {
    }

    // Focuses the nth focusable tile, counting from the first visible position.
    public final void focusNthFocusableItem(GridHolder holder, int nthZone) {
        // nthZone is 1-based; zero or negative fails at once.
        if (!(nthZone > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        RecyclerView.LayoutManager layoutManager = holder.recyclerView.getLayoutManager();
        Integer firstPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            int visiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            firstPosition = visiblePosition;
            // -1 means no visible item, so the scan falls back to position 0.
            if (visiblePosition == -1) {
                firstPosition = null;
            }
        } else {
            firstPosition = null;
        }
        int position = firstPosition != null ? firstPosition.intValue() : 0;
        List items = this.itemAdapter.label;
        int size = items.size();
        int index = 1;
        // Only bound tile holders count, headers are skipped, and unfocusable tiles don't advance
        // the count. If fewer than nthZone qualify, nothing gets focus.
        for (; position < size; position++) {
            ListItemBase listItem = (ListItemBase) items.get(position);
            ViewHolderItem holderItem = holder.recyclerView.findViewHolderAt(position);
            TileHolder tileHolder;
            if (!(holderItem instanceof TileHolder)) {
                tileHolder = null;
            } else {
                tileHolder = (TileHolder) holderItem;
            }
            if (tileHolder != null && !(listItem instanceof HeaderListItem)) {
                View itemView = tileHolder.itemView;
                if (itemView.isFocusable()) {
                    if (index == nthZone) {
                        listItem.requestFocus(this.host, tileHolder, itemView);
                        return;
                    }
                    index++;
                }
            }
        }
    }

    /**
     * HomeActivity's number keys 1 to 9: the tile of that number, as focusNthFocusableItem finds
     * it; focusing an app tile launches its app (AppTileItem.requestFocus).
     */
    public final void launchTile(GridHolder holder, int nthZone) {
        focusNthFocusableItem(holder, nthZone);
    }

    @Override
    public final void onPageSelected(int position, ChangeListener source) {
    }

    public final ViewFilter getCurrentRoot() {
        return this.currentScreen.state;
    }

    /**
     * The search toolbar's query for the search screen root: shown by it when it is the current
     * screen (true), else left (false).
     */
    @Override
    public final boolean onSearchQuery(SearchRoot root, CharSequence query) {
        if (root != this.currentScreen) {
            return false;
        }
        ((MainScreen) root).search(query.toString());
        return true;
    }

    /**
     * Completes every pending check first; each must still be active or this throws. Returns false
     * when the screen is unchanged and true after a switch.
     */
    public final boolean setCurrentScreen(BaseLauncherNode screen) {
        for (PendingCheck pendingCheck : (ArrayList<PendingCheck>) this.pendingChecks) {
            GoalCycleBehavior check = (GoalCycleBehavior) pendingCheck;
            if (!check.isActive()) {
                throw new IllegalStateException("Check failed.");
            }
            check.complete();
        }
        // An equal screen is a no-op, so the old screen is neither cleared nor cancelled.
        if (Objects2.areEqual(this.currentScreen, screen)) {
            return false;
        }
        // Guards against reentry: a call made while the old screen is torn down or the new one
        // attached reaches the throw below.
        if (!this.isTransitioning) {
            this.isTransitioning = true;
            this.currentScreen.clearDirty();
            if (this.currentScreen.isRoot()) {
                this.currentScreen.cancelScope();
            }
            // The old screen's scope is cancelled before the new one attaches to the registry, so
            // both are never attached at once.
            this.currentScreen = screen;
            if (screen.isRoot()) {
                screen.attachToRegistry();
            }
            this.isTransitioning = false;
            this.currentScreen.onActivated();
            this.currentScreenData.setValue(getCurrentRoot());
            ActionHost actionHost = this.actionHost;
            PendingResponse pendingResponse = ((RemoteResponseService) actionHost).getPendingResponse();
            // Detaches the listener of any in-flight response before refreshing, so its result
            // does not reach the screen just replaced.
            if (pendingResponse != null) {
                pendingResponse.listener = null;
                LaunchUtils.refresh(actionHost, null, true, null, 5);
            }
            return true;
        }
        throw new IllegalArgumentException("Updated screen during screen transition");
    }

    /**
     * An empty adapter gets a plain insert. When isEmpty is true the old list is removed then the
     * new one inserted without diffing. Otherwise a diff is computed against the current list.
     */
    public final void submitItems(List items, boolean isEmpty) {
        if (this.itemAdapter.label.isEmpty()) {
            this.itemAdapter.label = items;
            this.itemAdapter.observable.notifyRangeInserted(0, items.size());
        } else if (isEmpty) {
            AdapterObservable adapterObservable = this.itemAdapter.observable;
            adapterObservable.notifyRangeRemoved(0, this.itemAdapter.label.size());
            this.itemAdapter.label = items;
            adapterObservable.notifyRangeInserted(0, items.size());
        } else {
            this.itemAdapter.applyDiff(items, DiffCalculator.calculateDiff(new ItemListDiff(17, this.itemAdapter.label, items, false)));
        }
    }

    @Override
    public final void applyColorOverlay(LoadedResult headerViewType, List collapseFlags, List focusableTiles, List checkableTiles, List alwaysFocusableItems, boolean isLandscape, boolean hasSettingsPages) {
        // Only a type-1 header without settings pages recolors. The ARGB int splits into RGB and
        // alpha, e.g. 0x80FF0000 gives 0xFF0000 and 128.
        if (!hasSettingsPages && headerViewType.type == 1) {
            int color = headerViewType.color;
            List overlays = Collections.singletonList(new IconSize(16777215 & color, color >>> 24));
            this.background.applyColors(EmptyColorSet.INSTANCE, overlays);
            if (this.changeListener != null) {
                this.changeListener.refresh();
            }
        }
    }

    public final boolean resetToBase() {
        return setCurrentScreen(this.background);
    }

    @Override
    public final void enqueueTransition(TransitionTarget screen, TransitionGrid grid, boolean reveal) {
        // Only reveal requests queue. The runnable is posted just when the list goes from empty to
        // non-empty, so a burst of entries triggers a single pass.
        if (reveal) {
            if (this.pendingEntries.isEmpty()) {
                this.mainHandler.post(this.updateRunnable);
            }
            this.pendingEntries.add(screen);
        }
    }

    public final void startTransitionFor(BaseIconLoader from, MessageProvider to) {
        TransitionParams params = this.transitionParams;
        setCurrentScreen(new TransitionScreen(to, from, params.repository, params.activityHost, params.labelFormatter, params.itemSorter, params.folderStore, params.themeManager, params.backgroundLoader, params.iconCache, params.actionHost));
    }
    /** The page shown. */
    public final Page currentPage() {
        return (Page) this.pageState.getValue();
    }

    /** The screen state's LiveData (the current root): it changes with every screen transition. */
    public final PaletteStateHolder getTransitionState() {
        return this.currentScreenState;
    }

    /**
     * Shows the page: HOME goes back to the base screen, ALL switches to the app drawer, which
     * shows its own rows, SEARCH opens the search screen. A screen not set yet is not switched to,
     * but the page still shows.
     */
    public final void navigateTo(Page page) {
        switch (page) {
            case HOME:
                if (this.background != null) {
                    resetToBase();
                }
                break;
            case ALL:
                if (this.changeListener != null) {
                    // The app drawer submits its own rows (AppDrawerFragment.loadItems).
                    setCurrentScreen(this.changeListener);
                    publishPage(page);
                    return;
                }
                break;
            case SEARCH:
                openSearch();
                return;
        }
        showPage(page);
    }

    /**
     * Makes page the page shown: HOME shows its app tiles in place of the list; ALL and SEARCH keep
     * the items their screens submitted.
     */
    public final void showPage(Page page) {
        if (page == Page.HOME) {
            submitItems(pageItems(page), true);
        }
        publishPage(page);
    }

    /** Tells pageState's observers that page is the page shown, if it was not already. */
    public final void publishPage(Page page) {
        if (this.pageState.getValue() != page) {
            this.pageState.setValue(page);
        }
    }

    /** Ctrl+B: the home page, its list back at the top (scrolled smoothly when animate). */
    public final void showOverview(boolean animate) {
        navigateTo(Page.HOME);
        RecyclerView list = this.itemAdapter.attachedView;
        if (list != null) {
            if (animate) {
                list.smoothScrollToPosition(0);
            } else {
                list.scrollToPosition(0);
            }
        }
    }

    /**
     * HomeActivityCallbacks' new app list (java.util.List of app.core.AppEntry): the HOME page, if
     * shown, updates to it at once, with only the changed tiles rebound (the app drawer loads its
     * rows again itself).
     */
    public final void setApps(List apps) {
        this.apps = apps;
        Page page = currentPage();
        if (page == Page.HOME) {
            submitItems(pageItems(page), false);
        }
    }

    /**
     * The home page's items (FeedStore.HOME, as HomeFeedTask loads them: an app as its AppEntry,
     * another item as the model's item): the HOME page, if shown, updates to them at once.
     */
    public final void setHomeItems(List items) {
        this.homeItems = items;
        setApps(this.apps);
    }

    /** The home page's items, none until they are loaded. */
    public List homeItems = java.util.Collections.emptyList();

    /**
     * NotificationBadges' change: rebinds the tiles of the app whose dot may have changed (every
     * app tile for a null key).
     */
    @Override
    public final void onNotificationChanged(NotificationKey key, NotificationData data, boolean posted) {
        // The notification of the active media session brings its card.
        android.media.session.MediaController session = activeMediaSession();
        if (session != null && (this.mediaCard == null || this.mediaCard.mediaController != session)) {
            setApps(this.apps);
        }
        List items = this.itemAdapter.label;
        for (int index = 0; index < items.size(); index++) {
            Object item = items.get(index);
            if (item instanceof AppTileItem && (key == null
                    || new PackageUserKey(((AppTileItem) item).app.component.getPackageName(),
                            ((AppTileItem) item).app.user).equals(key.packageUser))) {
                this.itemAdapter.observable.notifyRangeChanged(index, 1, null);
            }
        }
    }

    /**
     * The items of the HOME page: the clock tile (clockItem), the events of the expanded agenda and
     * a tile per item of the home feed (homeItems) in its order; of another page, one tile per app
     * in the model's order (the apps search looks through).
     */
    public final List pageItems(Page page) {
        List entries = page == Page.HOME ? this.homeItems : this.apps;
        ArrayList items = new ArrayList(entries.size() + 1);
        if (page == Page.HOME) {
            AgendaClockItem clock = clockItem();
            if (clock != null) {
                items.add(clock);
                // The expanded agenda lists the calendar's events below the clock.
                if (clock.agendaController.expanded && !clock.agendaController.events.isEmpty()) {
                    items.add(new CalendarWidgetItem(clock.agendaController.events));
                }
            }
            MediaControlCard media = mediaCard();
            if (media != null) {
                items.add(media);
            }
            // The rows of the reminders due (SurveyOptionItem), as the home screen last showed them.
            items.addAll(((DependencyWrapper) org.koin.java.KoinJavaComponent.get(DependencyWrapper.class)).rows);
        }
        if (page == Page.HOME) {
            items.addAll(weatherItems());
        }
        for (Object entry : entries) {
            // A widget shows its hosted view.
            if (entry instanceof WidgetItem) {
                items.add(new HostedWidgetItem((WidgetItem) entry));
                continue;
            }
            items.add(entry instanceof AppEntry ? new AppTileItem((AppEntry) entry) : new ItemRow(0, (BaseIconLoader) entry, 0, null, 12));
        }
        return items;
    }

    /** Set once the list follows the clock's ticks and the agenda's changes. */
    public boolean clockFollowed;

    /**
     * The clock tile on top of the home page while SHOW_CLOCK is on (the home widget sheet's
     * switch), else null. From the first one made on, the list binds its grid tiles again on each
     * tick of the clock model and each change of the agenda; the agenda shows the battery while
     * SHOW_BATTERY is on and the pro features are unlocked, and the calendar's events while
     * CALENDAR_EVENTS_ENABLED is on.
     */
    public final AgendaClockItem clockItem() {
        org.koin.core.Koin koin = QueueUtils.results();
        android.content.SharedPreferences prefs = (android.content.SharedPreferences) koin.get(
                Objects2.getNullableKClass(android.content.SharedPreferences.class), null, null);
        if (!prefs.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)) {
            return null;
        }
        AgendaNavigator agenda = (AgendaNavigator) koin.get(Objects2.getNullableKClass(AgendaNavigator.class), null, null);
        if (!this.clockFollowed) {
            this.clockFollowed = true;
            ((SurveyIdHolder) koin.get(Objects2.getNullableKClass(PreferenceStore.class), null, null)).listeners
                    .add((TimeListener) time -> refreshGridTiles());
            agenda.listeners.add((Runnable) this::refreshGridTiles);
            // Expanding the agenda adds its list of events to the page.
            agenda.expandedState.observeForever(expanded -> this.mainHandler.post(() -> setApps(this.apps)));
            // The battery receiver gives the agenda its battery line from now on.
            koin.get(Objects2.getNullableKClass(BatteryLevelReceiver.class), null, null);
        }
        ConfigSource pro = (ConfigSource) koin.get(Objects2.getNullableKClass(PurchaseRouter.class), null, null);
        agenda.setBatteryShown(prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && pro.getConfig().enabled);
        agenda.loadEvents(this.recyclerView.getContext(), prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
        return (AgendaClockItem) koin.get(Objects2.getNullableKClass(AgendaClockItem.class), null, null);
    }

    /** The media card shown, if any; the same card while its session stays the one shown. */
    public MediaControlCard mediaCard;
    /** The scope the media card's binds run in. */
    public final kotlinx.coroutines.CoroutineScope cardScope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
    /** Set once the list follows the media sessions. */
    public boolean mediaFollowed;

    /** The active media session the card shows (null when SHOW_MEDIA_PLAYER is off or none is active). */
    public final android.media.session.MediaController activeMediaSession() {
        android.content.SharedPreferences prefs = (android.content.SharedPreferences) QueueUtils.results().get(
                Objects2.getNullableKClass(android.content.SharedPreferences.class), null, null);
        dralalio.launcher.notification.NotificationListener listener = NotificationListenerHolder.getInstance();
        if (!prefs.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) || listener == null
                || listener.sessionTracker == null) {
            return null;
        }
        return listener.sessionTracker.activeSession;
    }

    /**
     * The media card below the clock: for the active media session whose app posted its
     * notification (the card opens and dismisses through it), while SHOW_MEDIA_PLAYER is on.
     */
    public final MediaControlCard mediaCard() {
        if (!this.mediaFollowed) {
            this.mediaFollowed = true;
            SessionTracker.observers.add(() -> setApps(this.apps));
        }
        android.media.session.MediaController session = activeMediaSession();
        if (this.mediaCard != null && this.mediaCard.mediaController == session) {
            return this.mediaCard;
        }
        if (this.mediaCard != null) {
            // The card of a session no longer shown stops following it and the palette.
            this.mediaCard.mediaController.unregisterCallback(this.mediaCard.playbackCallback);
            ((WallpaperThemeManager) this.mediaCard.themeSource).paletteState.removeObserver(this.mediaCard);
            this.mediaCard = null;
        }
        dralalio.launcher.notification.NotificationListener listener = NotificationListenerHolder.getInstance();
        if (session == null) {
            return null;
        }
        ChangeListener notification = null;
        for (dralalio.launcher.notification.NotificationListener.Entry entry : listener.entries.values()) {
            if (entry.statusBarNotification.getPackageName().equals(session.getPackageName())
                    && entry.item instanceof ChangeListener) {
                notification = (ChangeListener) entry.item;
            }
        }
        if (notification == null) {
            return null;
        }
        org.koin.core.Koin koin = QueueUtils.results();
        LauncherContext settings = (LauncherContext) koin.get(Objects2.getNullableKClass(LauncherContext.class), null, null);
        this.mediaCard = new MediaControlCard(new MediaSessionEntry(session, session.getSessionToken().hashCode(), notification),
                this.background, this, this.recyclerView.getContext(), (ScrollState) settings.mediaListeners,
                (BadgeManager) koin.get(Objects2.getNullableKClass(WallpaperThemeManager.class), null, null),
                this.cardScope::getCoroutineContext, new MediaRepository(settings), new PrefsStoreImpl(), System::currentTimeMillis);
        return this.mediaCard;
    }

    /** Set once the list follows the weather's changes. */
    public boolean weatherFollowed;

    /** The weather's items (WeatherScope) below the clock; the page is made again when they change. */
    public final List<ListItemBase> weatherItems() {
        WeatherScope weather = (WeatherScope) QueueUtils.results().get(Objects2.getNullableKClass(WeatherScope.class), null, null);
        if (!this.weatherFollowed) {
            this.weatherFollowed = true;
            weather.listeners.add(() -> this.mainHandler.post(() -> setApps(this.apps)));
        }
        return weather.items();
    }

    /** Binds each grid tile shown (the clock) again. */
    public final void refreshGridTiles() {
        List items = this.itemAdapter.label;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof GridTileItem) {
                this.itemAdapter.notifyRangeChanged(i, 1);
            }
        }
    }
}
