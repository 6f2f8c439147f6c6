/*
 * Builds the object registered under one fixed integer index and gets every constructor argument
 * from a dependency container. The constructor stores the index once. create then casts its two
 * untyped arguments, switches on that index, asks the container for each dependency by its type
 * key in the listed order, and passes the results to a new instance of that case's product. The
 * index is the only state, so one factory always yields the same type, and each call returns a
 * freshly constructed object. Indexes 0 to 28 each have their own case; any other value, including
 * a negative one, falls through to the database-backed store in the default branch.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

// Builds the instance registered under factoryIndex, resolving each dependency from the container.
public final class ServiceFactory implements InstanceFactory {
    /**
     * Selects the branch of the switch in create. Because it is final it cannot change after
     * construction, so every call on one instance builds the same product type; for example, an
     * instance made with 9 returns a new ShortcutAdapter on every call.
     */
    public final int factoryIndex;

    /**
     * No range check is done here. A value such as 29 or -1 is accepted, and create later sends it
     * to the default branch instead of rejecting it.
     */
    public ServiceFactory(int n) {
        this.factoryIndex = n;
    }

    /**
     * The first argument must be a DependencyContainer, or the cast below throws
     * ClassCastException before any dependency is resolved. Each resolved dependency comes back as
     * Object and is cast to the class whose key was requested, so a container entry of the wrong
     * type shows up as a ClassCastException inside the matching case, and nothing is returned.
     * Exceptions thrown by the container also propagate unchanged, since nothing here catches
     * them.
     */
    @Override
    public final Object create(Object object, Object object2) {
        // Read into a local once; since the field is final, the value is the same for the whole
        // call.
        int n = this.factoryIndex;
        DependencyContainer dependencyContainer = (DependencyContainer) object;
        // A null second argument passes this cast, while a non-null object of any other class
        // makes create throw before the switch is reached.
        ResolveContext resolveContext = (ResolveContext) object2;

        // Several cases resolve a type that another case here builds. Renumbering or removing a
        // case can break those chains if the registration for that type depends on this index.
        // Examples: case 0 needs SyncCoordinator (case 25) and StateBundle (case 26). Case 25
        // needs ShortcutResolver (case 27). Case 5 needs ContextHolder (case 2) and ConfigHolder
        // (case 3). Case 9 needs ShortcutBundle (case 8). Case 8 needs HostResultHandler (case 24).
        // Case 17 needs ShortcutLayout (case 16).
        switch (n) {
            // Assembles LauncherComponents from eight dependencies, handed to the constructor in
            // exactly the order they are resolved.
            case 0: {
                // Every resolve call in this method passes a TypeKeys key built from the wanted
                // class and null for both remaining arguments. The cast on each result relies on
                // the container returning an instance of that class.
                Payload payload = (Payload) dependencyContainer.resolve(TypeKeys.of(Payload.class), null, null);
                DialogHost dialogHost = (DialogHost) dependencyContainer.resolve(TypeKeys.of(DialogHost.class), null, null);
                HostRegistry hostRegistry = (HostRegistry) dependencyContainer.resolve(TypeKeys.of(HostRegistry.class), null, null);
                TimeSource timeSource = (TimeSource) dependencyContainer.resolve(TypeKeys.of(TimeSource.class), null, null);
                // If SyncCoordinator and StateBundle are produced by cases 25 and 26, each of
                // those requests Payload again, so one construction of LauncherComponents can ask
                // for the Payload key three times.
                SyncCoordinator syncCoordinator = (SyncCoordinator) dependencyContainer.resolve(TypeKeys.of(SyncCoordinator.class), null, null);
                StateBundle stateBundle = (StateBundle) dependencyContainer.resolve(TypeKeys.of(StateBundle.class), null, null);
                ServicePair servicePair = (ServicePair) dependencyContainer.resolve(TypeKeys.of(ServicePair.class), null, null);
                LocaleProvider localeProvider = (LocaleProvider) dependencyContainer.resolve(TypeKeys.of(LocaleProvider.class), null, null);
                return new LauncherComponents(payload, dialogHost, hostRegistry, timeSource, syncCoordinator, stateBundle, servicePair, localeProvider);
            }

            // Cases 1 and 4 have the same single dependency, ButtonCallbacks, and differ only in
            // the product: ButtonAdapter here, WidgetSettings there.
            case 1: {
                ButtonCallbacks buttonCallbacks = (ButtonCallbacks) dependencyContainer.resolve(TypeKeys.of(ButtonCallbacks.class), null, null);
                return new ButtonAdapter(buttonCallbacks);
            }

            // Cases 18, 20 and 23 also request Context directly, so their products receive the raw
            // Context rather than this holder.
            case 2: {
                Context context = (Context) dependencyContainer.resolve(TypeKeys.of(Context.class), null, null);
                return new ContextHolder(context);
            }

            // Cases 11 and 22 also request DataStore directly. This case only wraps it in a
            // ConfigHolder.
            case 3: {
                DataStore dataStore = (DataStore) dependencyContainer.resolve(TypeKeys.of(DataStore.class), null, null);
                return new ConfigHolder(dataStore);
            }

            case 4: {
                ButtonCallbacks buttonCallbacks = (ButtonCallbacks) dependencyContainer.resolve(TypeKeys.of(ButtonCallbacks.class), null, null);
                return new WidgetSettings(buttonCallbacks);
            }

            // Seven dependencies are passed in resolve order. CalculatorViewModel, requested here,
            // is the most widely shared key in this method: cases 5, 7, 12, 13, 15 and 27 all
            // resolve it. ClockFormatter is shared with case 14, and Presenter with case 16.
            case 5: {
                ContextHolder contextHolder = (ContextHolder) dependencyContainer.resolve(TypeKeys.of(ContextHolder.class), null, null);
                ConfigHolder configHolder = (ConfigHolder) dependencyContainer.resolve(TypeKeys.of(ConfigHolder.class), null, null);
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                SettingsStore settingsStore = (SettingsStore) dependencyContainer.resolve(TypeKeys.of(SettingsStore.class), null, null);
                LoggerHolder loggerHolder = (LoggerHolder) dependencyContainer.resolve(TypeKeys.of(LoggerHolder.class), null, null);
                Presenter presenter = (Presenter) dependencyContainer.resolve(TypeKeys.of(Presenter.class), null, null);
                ClockFormatter clockFormatter = (ClockFormatter) dependencyContainer.resolve(TypeKeys.of(ClockFormatter.class), null, null);
                return new ShortcutCoordinator(contextHolder, configHolder, calculatorViewModel, settingsStore, loggerHolder, presenter, clockFormatter);
            }

            // The four dependencies are resolved in the order scopeHolder, coinConfig,
            // userReceiver, listenerRegistry.
            case 6: {
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) dependencyContainer.resolve(TypeKeys.of(CoroutineScopeHolder.class), null, null);
                CoinConfig coinConfig = (CoinConfig) dependencyContainer.resolve(TypeKeys.of(CoinConfig.class), null, null);
                UserReceiver userReceiver = (UserReceiver) dependencyContainer.resolve(TypeKeys.of(UserReceiver.class), null, null);
                ListenerRegistry listenerRegistry = (ListenerRegistry) dependencyContainer.resolve(TypeKeys.of(ListenerRegistry.class), null, null);
                // The constructor takes them in a different order from their resolution:
                // coinConfig, scopeHolder, listenerRegistry, userReceiver. When editing, keep the
                // argument list matched to TouchHandler's parameters rather than to the resolve
                // order above.
                return new TouchHandler(coinConfig, scopeHolder, listenerRegistry, userReceiver);
            }

            // Builds ServiceFactoryCase7Product from three dependencies, passed in the order they
            // are resolved.
            case 7: {
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                CommandHandler commandHandler = (CommandHandler) dependencyContainer.resolve(TypeKeys.of(CommandHandler.class), null, null);
                ScheduleSource scheduleSource = (ScheduleSource) dependencyContainer.resolve(TypeKeys.of(ScheduleSource.class), null, null);
                return new ServiceFactoryCase7Product(calculatorViewModel, commandHandler, scheduleSource);
            }

            case 8: {
                // The HostResultHandler resolved below may be the one case 24 builds. ShortcutBundle
                // is in turn what case 9 wraps in a ShortcutAdapter.
                SheetCallbacks sheetCallbacks = (SheetCallbacks) dependencyContainer.resolve(TypeKeys.of(SheetCallbacks.class), null, null);
                InsetsProvider insetsProvider = (InsetsProvider) dependencyContainer.resolve(TypeKeys.of(InsetsProvider.class), null, null);
                // PreferenceStore is also requested by cases 16, 17 and 18, so all four products
                // receive whatever the container returns for this one key.
                PreferenceStore preferenceStore = (PreferenceStore) dependencyContainer.resolve(TypeKeys.of(PreferenceStore.class), null, null);
                DialogListener dialogListener = (DialogListener) dependencyContainer.resolve(TypeKeys.of(DialogListener.class), null, null);
                HostResultHandler resultHandler = (HostResultHandler) dependencyContainer.resolve(TypeKeys.of(HostResultHandler.class), null, null);
                LocationProvider locationProvider = (LocationProvider) dependencyContainer.resolve(TypeKeys.of(LocationProvider.class), null, null);
                // NetworkClient is requested in four cases, 8, 11, 16 and 27. ShortcutBundle,
                // ThemeController, ShortcutLayout and ShortcutResolver therefore all receive
                // whatever the container supplies for this key.
                NetworkClient networkClient = (NetworkClient) dependencyContainer.resolve(TypeKeys.of(NetworkClient.class), null, null);
                return new ShortcutBundle(sheetCallbacks, insetsProvider, preferenceStore, dialogListener, resultHandler, locationProvider, networkClient);
            }

            case 9: {
                ShortcutBundle shortcutBundle = (ShortcutBundle) dependencyContainer.resolve(TypeKeys.of(ShortcutBundle.class), null, null);
                return new ShortcutAdapter(shortcutBundle);
            }

            // Cases 10 and 19 both depend only on ActivityResolver. This one returns an
            // ActivityAdapter and case 19 returns an ActivityWrapper.
            case 10: {
                ActivityResolver activityResolver = (ActivityResolver) dependencyContainer.resolve(TypeKeys.of(ActivityResolver.class), null, null);
                return new ActivityAdapter(activityResolver);
            }

            // Six dependencies are passed to ThemeController in resolve order. Scheduler is the
            // same key that case 26 resolves for StateBundle.
            case 11: {
                Scheduler scheduler = (Scheduler) dependencyContainer.resolve(TypeKeys.of(Scheduler.class), null, null);
                DataStore dataStore = (DataStore) dependencyContainer.resolve(TypeKeys.of(DataStore.class), null, null);
                NetworkClient networkClient = (NetworkClient) dependencyContainer.resolve(TypeKeys.of(NetworkClient.class), null, null);
                // The key is built from ThemeSourceBase.class itself, so ThemeController gets
                // whatever the container holds for that class.
                ThemeSourceBase themeSource = (ThemeSourceBase) dependencyContainer.resolve(TypeKeys.of(ThemeSourceBase.class), null, null);
                CoinConfig coinConfig = (CoinConfig) dependencyContainer.resolve(TypeKeys.of(CoinConfig.class), null, null);
                AccessibilityConfig accessibilityConfig = (AccessibilityConfig) dependencyContainer.resolve(TypeKeys.of(AccessibilityConfig.class), null, null);
                return new ThemeController(scheduler, dataStore, networkClient, themeSource, coinConfig, accessibilityConfig);
            }

            // Builds ClockController from the shared view model and a timer source, in resolve
            // order.
            case 12: {
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                TimerSource timerSource = (TimerSource) dependencyContainer.resolve(TypeKeys.of(TimerSource.class), null, null);
                return new ClockController(calculatorViewModel, timerSource);
            }

            // Cases 13 and 15 resolve the same seven keys in the same order except the second:
            // ResourceProvider here and ResourceLoader there. This case builds a ViewController
            // and case 15 a WindowController.
            case 13: {
                WindowHost windowHost = (WindowHost) dependencyContainer.resolve(TypeKeys.of(WindowHost.class), null, null);
                ResourceProvider resourceProvider = (ResourceProvider) dependencyContainer.resolve(TypeKeys.of(ResourceProvider.class), null, null);
                ViewFactory viewFactory = (ViewFactory) dependencyContainer.resolve(TypeKeys.of(ViewFactory.class), null, null);
                ThemeChangeReceiver themeChangeReceiver = (ThemeChangeReceiver) dependencyContainer.resolve(TypeKeys.of(ThemeChangeReceiver.class), null, null);
                OptionsBuilder optionsBuilder = (OptionsBuilder) dependencyContainer.resolve(TypeKeys.of(OptionsBuilder.class), null, null);
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) dependencyContainer.resolve(TypeKeys.of(AnalyticsLogger.class), null, null);
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                return new ViewController(windowHost, resourceProvider, viewFactory, themeChangeReceiver, optionsBuilder, analyticsLogger, calculatorViewModel);
            }

            // With eleven dependencies, the most of any case, WidgetCoordinator receives them in
            // resolve order. TimeProvider, ClockProvider and ClockFormatter are three separate
            // keys, each resolved on its own.
            case 14: {
                ScopeProvider scopeProvider = (ScopeProvider) dependencyContainer.resolve(TypeKeys.of(ScopeProvider.class), null, null);
                ClockFormatter clockFormatter = (ClockFormatter) dependencyContainer.resolve(TypeKeys.of(ClockFormatter.class), null, null);
                ClockRepository clockRepository = (ClockRepository) dependencyContainer.resolve(TypeKeys.of(ClockRepository.class), null, null);
                ProUpgradeController proUpgradeController = (ProUpgradeController) dependencyContainer.resolve(TypeKeys.of(ProUpgradeController.class), null, null);
                MenuBuilder menuBuilder = (MenuBuilder) dependencyContainer.resolve(TypeKeys.of(MenuBuilder.class), null, null);
                ResetHandler resetHandler = (ResetHandler) dependencyContainer.resolve(TypeKeys.of(ResetHandler.class), null, null);
                Analytics analytics = (Analytics) dependencyContainer.resolve(TypeKeys.of(Analytics.class), null, null);
                PurchaseRouter purchaseRouter = (PurchaseRouter) dependencyContainer.resolve(TypeKeys.of(PurchaseRouter.class), null, null);
                ShortcutBinder shortcutBinder = (ShortcutBinder) dependencyContainer.resolve(TypeKeys.of(ShortcutBinder.class), null, null);
                TimeProvider timeProvider = (TimeProvider) dependencyContainer.resolve(TypeKeys.of(TimeProvider.class), null, null);
                ClockProvider clockProvider = (ClockProvider) dependencyContainer.resolve(TypeKeys.of(ClockProvider.class), null, null);
                return new WidgetCoordinator(scopeProvider, clockFormatter, clockRepository, proUpgradeController, menuBuilder, resetHandler, analytics, purchaseRouter, shortcutBinder, timeProvider, clockProvider);
            }

            // The arguments follow the same layout as case 13, with ResourceLoader in second
            // position, and go to WindowController in resolve order.
            case 15: {
                WindowHost windowHost = (WindowHost) dependencyContainer.resolve(TypeKeys.of(WindowHost.class), null, null);
                ResourceLoader resourceLoader = (ResourceLoader) dependencyContainer.resolve(TypeKeys.of(ResourceLoader.class), null, null);
                ViewFactory viewFactory = (ViewFactory) dependencyContainer.resolve(TypeKeys.of(ViewFactory.class), null, null);
                ThemeChangeReceiver themeChangeReceiver = (ThemeChangeReceiver) dependencyContainer.resolve(TypeKeys.of(ThemeChangeReceiver.class), null, null);
                OptionsBuilder optionsBuilder = (OptionsBuilder) dependencyContainer.resolve(TypeKeys.of(OptionsBuilder.class), null, null);
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) dependencyContainer.resolve(TypeKeys.of(AnalyticsLogger.class), null, null);
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                return new WindowController(windowHost, resourceLoader, viewFactory, themeChangeReceiver, optionsBuilder, analyticsLogger, calculatorViewModel);
            }

            // Ten dependencies are passed in resolve order. ScopeProvider is shared with cases 14
            // and 18, PurchaseRouter with case 14, and Analytics with cases 14, 17 and 18.
            // Analytics is a different key from the AnalyticsLogger that cases 13 and 15 use.
            case 16: {
                PreferenceStore preferenceStore = (PreferenceStore) dependencyContainer.resolve(TypeKeys.of(PreferenceStore.class), null, null);
                ScopeProvider scopeProvider = (ScopeProvider) dependencyContainer.resolve(TypeKeys.of(ScopeProvider.class), null, null);
                Analytics analytics = (Analytics) dependencyContainer.resolve(TypeKeys.of(Analytics.class), null, null);
                ActivityHost activityHost = (ActivityHost) dependencyContainer.resolve(TypeKeys.of(ActivityHost.class), null, null);
                HistoryStore historyStore = (HistoryStore) dependencyContainer.resolve(TypeKeys.of(HistoryStore.class), null, null);
                ShortcutRegistry shortcutRegistry = (ShortcutRegistry) dependencyContainer.resolve(TypeKeys.of(ShortcutRegistry.class), null, null);
                Presenter presenter = (Presenter) dependencyContainer.resolve(TypeKeys.of(Presenter.class), null, null);
                ResourceCache resourceCache = (ResourceCache) dependencyContainer.resolve(TypeKeys.of(ResourceCache.class), null, null);
                PurchaseRouter purchaseRouter = (PurchaseRouter) dependencyContainer.resolve(TypeKeys.of(PurchaseRouter.class), null, null);
                NetworkClient networkClient = (NetworkClient) dependencyContainer.resolve(TypeKeys.of(NetworkClient.class), null, null);
                return new ShortcutLayout(preferenceStore, scopeProvider, analytics, activityHost, historyStore, shortcutRegistry, presenter, resourceCache, purchaseRouter, networkClient);
            }

            // SheetCallbacks is the same key that case 8 uses for ShortcutBundle. Here it goes to
            // LayoutHolder together with Analytics, PreferenceStore and the layout.
            case 17: {
                SheetCallbacks sheetCallbacks = (SheetCallbacks) dependencyContainer.resolve(TypeKeys.of(SheetCallbacks.class), null, null);
                Analytics analytics = (Analytics) dependencyContainer.resolve(TypeKeys.of(Analytics.class), null, null);
                PreferenceStore preferenceStore = (PreferenceStore) dependencyContainer.resolve(TypeKeys.of(PreferenceStore.class), null, null);
                ShortcutLayout shortcutLayout = (ShortcutLayout) dependencyContainer.resolve(TypeKeys.of(ShortcutLayout.class), null, null);
                return new LayoutHolder(sheetCallbacks, analytics, preferenceStore, shortcutLayout);
            }

            // Mixes the Android Context and SharedPreferences with app services. The
            // SharedPreferences key, built from the platform class, is also resolved by cases 20
            // and 23 and by the default branch.
            case 18: {
                ScopeProvider scopeProvider = (ScopeProvider) dependencyContainer.resolve(TypeKeys.of(ScopeProvider.class), null, null);
                Context context = (Context) dependencyContainer.resolve(TypeKeys.of(Context.class), null, null);
                SharedPreferences preferences = (SharedPreferences) dependencyContainer.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                HistoryStore historyStore = (HistoryStore) dependencyContainer.resolve(TypeKeys.of(HistoryStore.class), null, null);
                PreferenceStore preferenceStore = (PreferenceStore) dependencyContainer.resolve(TypeKeys.of(PreferenceStore.class), null, null);
                CalendarPrefs calendarPrefs = (CalendarPrefs) dependencyContainer.resolve(TypeKeys.of(CalendarPrefs.class), null, null);
                DependencyWrapper dependencyWrapper = (DependencyWrapper) dependencyContainer.resolve(TypeKeys.of(DependencyWrapper.class), null, null);
                Analytics analytics = (Analytics) dependencyContainer.resolve(TypeKeys.of(Analytics.class), null, null);
                ConfigStore configStore = (ConfigStore) dependencyContainer.resolve(TypeKeys.of(ConfigStore.class), null, null);
                // All nine arguments go to the constructor in the order they were resolved.
                return new ServiceFactoryCase18Product(scopeProvider, context, preferences, historyStore, preferenceStore, calendarPrefs, dependencyWrapper, analytics, configStore);
            }

            case 19: {
                ActivityResolver activityResolver = (ActivityResolver) dependencyContainer.resolve(TypeKeys.of(ActivityResolver.class), null, null);
                return new ActivityWrapper(activityResolver);
            }

            // UserReceiver is the same key that case 6 passes to TouchHandler.
            case 20: {
                Context context = (Context) dependencyContainer.resolve(TypeKeys.of(Context.class), null, null);
                SharedPreferences preferences = (SharedPreferences) dependencyContainer.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                CacheManager cacheManager = (CacheManager) dependencyContainer.resolve(TypeKeys.of(CacheManager.class), null, null);
                UserReceiver userReceiver = (UserReceiver) dependencyContainer.resolve(TypeKeys.of(UserReceiver.class), null, null);
                return new UserProvider(context, preferences, cacheManager, userReceiver);
            }

            // Builds ServiceFactoryCase21Product from a request context and a calendar store, in
            // resolve order.
            case 21: {
                RequestContext requestContext = (RequestContext) dependencyContainer.resolve(TypeKeys.of(RequestContext.class), null, null);
                CalendarStore calendarStore = (CalendarStore) dependencyContainer.resolve(TypeKeys.of(CalendarStore.class), null, null);
                return new ServiceFactoryCase21Product(requestContext, calendarStore);
            }

            // ScreenNavigator is the same key that case 25 passes to SyncCoordinator.
            case 22: {
                ScreenNavigator screenNavigator = (ScreenNavigator) dependencyContainer.resolve(TypeKeys.of(ScreenNavigator.class), null, null);
                DataStore dataStore = (DataStore) dependencyContainer.resolve(TypeKeys.of(DataStore.class), null, null);
                // The local named widgetSource holds whatever is registered for
                // DatabaseHelper.class. That is a different key from the Database key that the
                // default branch resolves.
                DatabaseHelper widgetSource = (DatabaseHelper) dependencyContainer.resolve(TypeKeys.of(DatabaseHelper.class), null, null);
                return new ComponentBundle(screenNavigator, dataStore, widgetSource);
            }

            // SharedPreferences is resolved before Context here.
            case 23: {
                SharedPreferences preferences = (SharedPreferences) dependencyContainer.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                Context context = (Context) dependencyContainer.resolve(TypeKeys.of(Context.class), null, null);
                // The constructor takes Context first and SharedPreferences second, the reverse of
                // the resolve order above.
                return new ThemeEnvironment(context, preferences);
            }

            case 24: {
                ActivityHost activityHost = (ActivityHost) dependencyContainer.resolve(TypeKeys.of(ActivityHost.class), null, null);
                ThemeChangeReceiver themeChangeReceiver = (ThemeChangeReceiver) dependencyContainer.resolve(TypeKeys.of(ThemeChangeReceiver.class), null, null);
                // This builds the HostResultHandler that case 8 resolves for ShortcutBundle.
                return new HostResultHandler(activityHost, themeChangeReceiver);
            }

            // Six dependencies go to SyncCoordinator in resolve order. Payload and Haptics are the
            // same keys that case 26 requests.
            case 25: {
                Payload payload = (Payload) dependencyContainer.resolve(TypeKeys.of(Payload.class), null, null);
                ShortcutResolver shortcutResolver = (ShortcutResolver) dependencyContainer.resolve(TypeKeys.of(ShortcutResolver.class), null, null);
                Haptics haptics = (Haptics) dependencyContainer.resolve(TypeKeys.of(Haptics.class), null, null);
                ScreenNavigator screenNavigator = (ScreenNavigator) dependencyContainer.resolve(TypeKeys.of(ScreenNavigator.class), null, null);
                EventTracker eventTracker = (EventTracker) dependencyContainer.resolve(TypeKeys.of(EventTracker.class), null, null);
                Registry registry = (Registry) dependencyContainer.resolve(TypeKeys.of(Registry.class), null, null);
                return new SyncCoordinator(payload, shortcutResolver, haptics, screenNavigator, eventTracker, registry);
            }

            // Six dependencies go to StateBundle in resolve order.
            case 26: {
                Payload payload = (Payload) dependencyContainer.resolve(TypeKeys.of(Payload.class), null, null);
                ActivityStore activityStore = (ActivityStore) dependencyContainer.resolve(TypeKeys.of(ActivityStore.class), null, null);
                Haptics haptics = (Haptics) dependencyContainer.resolve(TypeKeys.of(Haptics.class), null, null);
                TimeZoneProvider timeZoneProvider = (TimeZoneProvider) dependencyContainer.resolve(TypeKeys.of(TimeZoneProvider.class), null, null);
                WellbeingInitiativeScreen wellbeingInitiativeScreen = (WellbeingInitiativeScreen) dependencyContainer.resolve(TypeKeys.of(WellbeingInitiativeScreen.class), null, null);
                // The local named shortcutPresenter holds whatever is registered for Scheduler,
                // the same key that case 11 resolves for ThemeController.
                Scheduler shortcutPresenter = (Scheduler) dependencyContainer.resolve(TypeKeys.of(Scheduler.class), null, null);
                return new StateBundle(payload, activityStore, haptics, timeZoneProvider, wellbeingInitiativeScreen, shortcutPresenter);
            }

            // Builds ShortcutResolver from four dependencies passed in resolve order.
            // CalculatorViewModel and NetworkClient are keys that several other cases also
            // request.
            case 27: {
                CalculatorViewModel calculatorViewModel = (CalculatorViewModel) dependencyContainer.resolve(TypeKeys.of(CalculatorViewModel.class), null, null);
                RemoteConfigReader remoteConfigReader = (RemoteConfigReader) dependencyContainer.resolve(TypeKeys.of(RemoteConfigReader.class), null, null);
                PolicyProvider policyProvider = (PolicyProvider) dependencyContainer.resolve(TypeKeys.of(PolicyProvider.class), null, null);
                NetworkClient networkClient = (NetworkClient) dependencyContainer.resolve(TypeKeys.of(NetworkClient.class), null, null);
                return new ShortcutResolver(calculatorViewModel, remoteConfigReader, policyProvider, networkClient);
            }

            // Wraps the single ModuleProvider in a ModuleHolder.
            case 28: {
                ModuleProvider moduleProvider = (ModuleProvider) dependencyContainer.resolve(TypeKeys.of(ModuleProvider.class), null, null);
                return new ModuleHolder(moduleProvider);
            }

            // Catches every index without its own case, so 29 and -5 both build a DatabaseStore.
            // Adding a new numbered case takes that index away from this branch.
            default: {
                // Database is the one type resolved here that is imported from outside app.core
                // and the Android packages. Its key is separate from the DatabaseHelper key used
                // in case 22.
                Database database = (Database) dependencyContainer.resolve(TypeKeys.of(Database.class), null, null);
                SharedPreferences preferences = (SharedPreferences) dependencyContainer.resolve(TypeKeys.of(SharedPreferences.class), null, null);
                return new DatabaseStore(database, preferences);
            }
        }
    }
}
