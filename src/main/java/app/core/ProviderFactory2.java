/*
 * Maps a fixed integer mode to one of many small jobs run through a single two-argument invoke.
 * Most of the low modes treat the first argument as a Container. They resolve each needed type
 * with TypeKey.of and then build one object or pull one out, sometimes passing a LazyProvider
 * around an InstanceInitializer in place of a resolved instance. Modes 4 and 13 ignore both
 * arguments and return a JSON format or the FirebaseMessaging singleton. The remaining modes
 * handle view events, where the argument order varies by mode, and most of them return
 * UnitValue.INSTANCE. The mode is the only state, so all inputs to a call arrive through its two
 * arguments.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.time.Clock;

import dralalio.launcher.R;

import com.google.firebase.Firebase;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * One instance per registered binding; mode picks the branch in invoke and is fixed at
 * construction, so the same class serves many unrelated providers.
 */
public final class ProviderFactory2 implements SuspendFunction {
    /**
     * Read only by the switch in invoke; any value without its own case, including negatives and
     * values above 28, falls to the default branch that shows a toast.
     */
    public final int mode;

    /**
     * Stores the branch selector and nothing else; the two arguments of each call carry every
     * other input.
     */
    public ProviderFactory2(int n) {
        this.mode = n;
    }

    // Each mode either builds one dependency from the container or handles one view callback.
    @Override
    public final Object invoke(Object object, Object object2) {
        // Result of mode 27 when no predicate is set; nothing else assigns it, so that branch
        // returns false in that case.
        boolean bl = false;
        switch (this.mode) {
            // Catch-all for unmatched modes: the first argument must be a HostActivity, whose
            // context shows a short toast (duration 0); the View argument is cast but not read.
            default: {
                HostActivity hostActivity = (HostActivity)object;
                View view = (View)object2;
                Toast.makeText(hostActivity.context, R.string.pref_show_clock_summary_disabled_by_widget, 0).show();
                return UnitValue.INSTANCE;
            }
            // Here the host comes first and the View second, the reverse of modes 21, 22, 26 and
            // 27; the host's context is used to open a fixed help article.
            case 28: {
                PresenterHost presenterHost = (PresenterHost)object;
                View view = (View)object2;
                HelpLauncher.open(presenterHost.context, "https://help.app.example/article/144-server-not-reachable");
                return UnitValue.INSTANCE;
            }
            // The predicate is optional: when set, its Boolean result is unboxed and returned, so
            // a null Boolean from it would throw; when it is absent the answer is false.
            case 27: {
                View view = (View)object;
                UnaryFunction predicate = ((PredicateHolder)object2).predicate;
                if (predicate != null) {
                    return ((Boolean)predicate.invoke((Object)view)).booleanValue();
                }
                return bl;
            }
            // Hands the whole result to the handler and returns whatever it produces rather than
            // UnitValue.
            case 26: {
                View view = (View)object;
                return ((ViewHandler)object2).handle(view);
            }
            // Only the second argument is used; the first is never cast, so it may be anything,
            // including null.
            case 25: {
                ((Runnable)object2).run();
                return UnitValue.INSTANCE;
            }
            // Same shape as mode 28 with a different article; passing the View first and the host
            // second would throw ClassCastException.
            case 24: {
                HostActivity hostActivity = (HostActivity)object;
                View view = (View)object2;
                HelpLauncher.open(hostActivity.context, "https://help.app.example/article/173-integrated-calculator");
                return UnitValue.INSTANCE;
            }
            // Unboxes and adds one, so 4 gives 5; Integer.MAX_VALUE wraps to Integer.MIN_VALUE,
            // and a null first argument throws on unboxing.
            case 23: {
                int n = (Integer)object;
                return n + 1;
            }
            // Forwards the View to the holder's click listener; mode 21 does the same through a
            // field named callback instead of listener.
            case 22: {
                ((ListenerHolder)object2).listener.onClick((View)object);
                return UnitValue.INSTANCE;
            }
            case 21: {
                View view = (View)object;
                ((PurchaseTileItem)object2).callback.onClick(view);
                return UnitValue.INSTANCE;
            }
            // Clears the loading flag before calling refresh, so the refresh runs with loading
            // already false; the View argument is ignored.
            case 20: {
                PresenterHost presenterHost = (PresenterHost)object;
                View view = (View)object2;
                PurchaseLoadState state = presenterHost.state;
                state.loading = false;
                state.refresh();
                return UnitValue.INSTANCE;
            }
            // From here down to mode 0, apart from modes 4 and 13, the second argument is
            // overwritten with the first, so only the Container passed first matters.
            case 19: {
                object2 = (Container)object;
                Object calculator;
                // The resolve call sits inside the try, so a failure to resolve Context is caught
                // along with a failure in the Calculator constructor; either way the error is
                // logged and a NoOpNameResolver is returned instead.
                try {
                    calculator = new Calculator((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null));
                }
                catch (Exception exception) {
                    AppHelpers.logError(exception, "Failed to initialize calculator");
                    calculator = new NoOpNameResolver();
                }
                return calculator;
            }
            // Besides eight resolved dependencies, two are passed as LazyProviders built over
            // InstanceInitializer indices 6 and 7, the only place those indices appear in this
            // class.
            case 18: {
                object2 = (Container)object;
                return new CalculatorViewModel((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null), (SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null), new LazyProvider(new InstanceInitializer((Container)object2, 6)), new LazyProvider(new InstanceInitializer((Container)object2, 7)), (BackupStore)((Container)object2).resolve(TypeKey.of(BackupStore.class), null, null), (ClockRepository)((Container)object2).resolve(TypeKey.of(ClockRepository.class), null, null), (DataStore)((Container)object2).resolve(TypeKey.of(DataStore.class), null, null), (SyncStore)((Container)object2).resolve(TypeKey.of(SyncStore.class), null, null), (AppScope)((Container)object2).resolve(TypeKey.of(AppScope.class), null, null), (NetworkClient)((Container)object2).resolve(TypeKey.of(NetworkClient.class), null, null));
            }
            // Shares eight resolved types with mode 18 and uses lazy indices 4 and 5; every
            // resolve runs left to right before the constructor, so an exception from any one of
            // them means no Preferences is built.
            case 17: {
                object2 = (Container)object;
                return new Preferences((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null), (SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null), new LazyProvider(new InstanceInitializer((Container)object2, 4)), new LazyProvider(new InstanceInitializer((Container)object2, 5)), (BackupStore)((Container)object2).resolve(TypeKey.of(BackupStore.class), null, null), (ClockRepository)((Container)object2).resolve(TypeKey.of(ClockRepository.class), null, null), (DataStore)((Container)object2).resolve(TypeKey.of(DataStore.class), null, null), (SyncStore)((Container)object2).resolve(TypeKey.of(SyncStore.class), null, null), (ImportStore)((Container)object2).resolve(TypeKey.of(ImportStore.class), null, null), (Analytics)((Container)object2).resolve(TypeKey.of(Analytics.class), null, null), (ExportStore)((Container)object2).resolve(TypeKey.of(ExportStore.class), null, null), (TelemetryStore)((Container)object2).resolve(TypeKey.of(TelemetryStore.class), null, null), (StateHolder)((Container)object2).resolve(TypeKey.of(StateHolder.class), null, null), (ActionHost)((Container)object2).resolve(TypeKey.of(ActionHost.class), null, null), (RingtoneStore)((Container)object2).resolve(TypeKey.of(RingtoneStore.class), null, null), (OptionsBuilder)((Container)object2).resolve(TypeKey.of(OptionsBuilder.class), null, null), (VolumeStore)((Container)object2).resolve(TypeKey.of(VolumeStore.class), null, null), (ThemeResolver)((Container)object2).resolve(TypeKey.of(ThemeResolver.class), null, null), (AppScope)((Container)object2).resolve(TypeKey.of(AppScope.class), null, null), (ProfileManager)((Container)object2).resolve(TypeKey.of(ProfileManager.class), null, null), (NetworkClient)((Container)object2).resolve(TypeKey.of(NetworkClient.class), null, null));
            }
            // Asks the container for a SheetCallbacks, the type that mode 15 constructs, plus
            // Analytics.
            case 16: {
                object2 = (Container)object;
                return new WeatherViewModel((SheetCallbacks)((Container)object2).resolve(TypeKey.of(SheetCallbacks.class), null, null), (Analytics)((Container)object2).resolve(TypeKey.of(Analytics.class), null, null));
            }
            case 15: {
                object2 = (Container)object;
                return new SheetCallbacks((ActionHost)((Container)object2).resolve(TypeKey.of(ActionHost.class), null, null), (DataStore)((Container)object2).resolve(TypeKey.of(DataStore.class), null, null), (NetworkClient)((Container)object2).resolve(TypeKey.of(NetworkClient.class), null, null));
            }
            // Returns the LazyProvider itself rather than a value taken from it, built over
            // InstanceInitializer index 1.
            case 14: {
                object2 = (Container)object;
                return new LazyProvider(new InstanceInitializer((Container)object2, 1));
            }
            // Needs neither argument; the FirebaseMessaging singleton is fetched while holding the
            // monitor of the FirebaseMessaging class.
            case 13: {
                Firebase messagingDependency = Firebase.INSTANCE;
                FirebaseMessaging instance;
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance();
                }
                return instance;
            }
            // The Clock resolved here is whatever java.time.Clock the container binds;
            // InstanceInitializer index 3 supplies the one lazily wrapped argument.
            case 12: {
                object2 = (Container)object;
                return new ApplicationState((ClockRepository)((Container)object2).resolve(TypeKey.of(ClockRepository.class), null, null), (ActionHost)((Container)object2).resolve(TypeKey.of(ActionHost.class), null, null), (Clock)((Container)object2).resolve(TypeKey.of(Clock.class), null, null), (ShortcutMarker)((Container)object2).resolve(TypeKey.of(ShortcutMarker.class), null, null), (ActivityHost)((Container)object2).resolve(TypeKey.of(ActivityHost.class), null, null), new LazyProvider(new InstanceInitializer((Container)object2, 3)), (AnalyticsLogger)((Container)object2).resolve(TypeKey.of(AnalyticsLogger.class), null, null), (Scheduler2)((Container)object2).resolve(TypeKey.of(Scheduler2.class), null, null));
            }
            // Resolves twenty-four arguments inside one expression, in constructor order;
            // ShortcutStore is requested twice, once for each parameter that takes it.
            case 11: {
                Object companion = NougatShortcutManager.Companion;
                object2 = (Container)object;
                // Nine arguments are resolved as the manager's constructor declares them (ItemRepository,
                // IconLoader, SearchIndex, BadgeManager, ShortcutUpdaterDependencies, ShortcutStore,
                // PlacementFinder, ItemPlacer, SettingsStore); the others are the types its constructor
                // names through typealiases.
                return new NougatShortcutManager((AppScope)((Container)object2).resolve(TypeKey.of(AppScope.class), null, null), (SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null), (ItemRepository)((Container)object2).resolve(TypeKey.of(ItemRepository.class), null, null), (StateHolder)((Container)object2).resolve(TypeKey.of(StateHolder.class), null, null), (IconLoader)((Container)object2).resolve(TypeKey.of(IconLoader.class), null, null), (ActivityHost)((Container)object2).resolve(TypeKey.of(ActivityHost.class), null, null), (StopwatchStore)((Container)object2).resolve(TypeKey.of(StopwatchStore.class), null, null), (ProfileManager)((Container)object2).resolve(TypeKey.of(ProfileManager.class), null, null), (CalendarStore)((Container)object2).resolve(TypeKey.of(CalendarStore.class), null, null), (NotificationStore)((Container)object2).resolve(TypeKey.of(NotificationStore.class), null, null), (Analytics)((Container)object2).resolve(TypeKey.of(Analytics.class), null, null), (WeatherStore)((Container)object2).resolve(TypeKey.of(WeatherStore.class), null, null), (LocationStore)((Container)object2).resolve(TypeKey.of(LocationStore.class), null, null), (SearchStore)((Container)object2).resolve(TypeKey.of(SearchStore.class), null, null), (ShortcutStore)((Container)object2).resolve(TypeKey.of(ShortcutStore.class), null, null), (SearchIndex)((Container)object2).resolve(TypeKey.of(SearchIndex.class), null, null), (BadgeManager)((Container)object2).resolve(TypeKey.of(BadgeManager.class), null, null), (ShortcutUpdaterDependencies)((Container)object2).resolve(TypeKey.of(ShortcutUpdaterDependencies.class), null, null), (ShortcutStore)((Container)object2).resolve(TypeKey.of(ShortcutStore.class), null, null), (PlacementFinder)((Container)object2).resolve(TypeKey.of(PlacementFinder.class), null, null), (ItemPlacer)((Container)object2).resolve(TypeKey.of(ItemPlacer.class), null, null), (SettingsStore)((Container)object2).resolve(TypeKey.of(SettingsStore.class), null, null), (ConfigStore)((Container)object2).resolve(TypeKey.of(ConfigStore.class), null, null), (UpdateStore)((Container)object2).resolve(TypeKey.of(UpdateStore.class), null, null));
            }
            // Only one dependency is lazy, index 2; the other three are resolved before
            // construction.
            case 10: {
                object2 = (Container)object;
                return new ClockViewModel((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null), (SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null), (ClockRepository)((Container)object2).resolve(TypeKey.of(ClockRepository.class), null, null), new LazyProvider(new InstanceInitializer((Container)object2, 2)));
            }
            // Twelve types are resolved first, in this order, and then only the ProviderHolder's
            // source field goes to the constructor in place of the holder itself.
            case 9: {
                Object companion = dralalio.launcher.niagarald.Constants.Companion;
                object2 = (Container)object;
                ProviderHolder providerHolder = (ProviderHolder)((Container)object2).resolve(TypeKey.of(ProviderHolder.class), null, null);
                ConfigStore configStore = (ConfigStore)((Container)object2).resolve(TypeKey.of(ConfigStore.class), null, null);
                AppScope appScope = (AppScope)((Container)object2).resolve(TypeKey.of(AppScope.class), null, null);
                JsonCodec jsonCodec = (JsonCodec)((Container)object2).resolve(TypeKey.of(JsonCodec.class), null, null);
                RemoteConfigReader remoteConfigReader = (RemoteConfigReader)((Container)object2).resolve(TypeKey.of(RemoteConfigReader.class), null, null);
                Context context = (Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null);
                SharedPreferences sharedPreferences = (SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null);
                LauncherComponent launcherComponent = (LauncherComponent)((Container)object2).resolve(TypeKey.of(LauncherComponent.class), null, null);
                SettingsStore settingsStore = (SettingsStore)((Container)object2).resolve(TypeKey.of(SettingsStore.class), null, null);
                AnalyticsLogger analyticsLogger = (AnalyticsLogger)((Container)object2).resolve(TypeKey.of(AnalyticsLogger.class), null, null);
                ViewModelHolder viewModelHolder = (ViewModelHolder)((Container)object2).resolve(TypeKey.of(ViewModelHolder.class), null, null);
                ResourceHolder resourceHolder = (ResourceHolder)((Container)object2).resolve(TypeKey.of(ResourceHolder.class), null, null);
                Object source = providerHolder.source;
                return new dralalio.launcher.niagarald.Constants(source, configStore, appScope, jsonCodec, remoteConfigReader, context, sharedPreferences, launcherComponent, settingsStore, analyticsLogger, viewModelHolder, resourceHolder);
            }
            // Narrows the resolved ActivityHost to ModuleBase to reach its dependency field, so
            // the binding for ActivityHost must be a ModuleBase or this throws ClassCastException.
            case 8: {
                object2 = (Container)object;
                Dependency dependency = ((ModuleBase)((ActivityHost)((Container)object2).resolve(TypeKey.of(ActivityHost.class), null, null))).dependency;
                return new DependencyWrapper(dependency);
            }
            // Builds a new PreferenceStoreImpl from the bound SharedPreferences and ActionHost on
            // each call of this mode.
            case 7: {
                object2 = (Container)object;
                return new PreferenceStoreImpl((SharedPreferences)((Container)object2).resolve(TypeKey.of(SharedPreferences.class), null, null), (ActionHost)((Container)object2).resolve(TypeKey.of(ActionHost.class), null, null));
            }
            // Modes 1, 2, 3 and 6 each resolve the same ProviderHolder and return one of its
            // fields: provider, cache, repository and lock respectively.
            case 6: {
                object2 = (Container)object;
                return ((ProviderHolder)((Container)object2).resolve(TypeKey.of(ProviderHolder.class), null, null)).lock;
            }
            // Returns the package manager of whatever Context the container binds.
            case 5: {
                object2 = (Container)object;
                return ((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null)).getPackageManager();
            }
            // Reads the discriminator mode from the shared default codec and rejects any value
            // other than 3 with IllegalArgumentException; only after that check do the four true
            // flags and that mode go into new JsonOptions.
            case 4: {
                int classDiscriminatorMode = JsonCodec.Default.configuration.classDiscriminatorMode;
                if (classDiscriminatorMode != 3) {
                    throw new IllegalArgumentException("useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state.");
                }
                JsonOptions jsonOptions = new JsonOptions(true, true, true, true, classDiscriminatorMode);
                return new JsonFormat(jsonOptions);
            }
            case 3: {
                object2 = (Container)object;
                return ((ProviderHolder)((Container)object2).resolve(TypeKey.of(ProviderHolder.class), null, null)).repository;
            }
            case 2: {
                object2 = (Container)object;
                return ((ProviderHolder)((Container)object2).resolve(TypeKey.of(ProviderHolder.class), null, null)).cache;
            }
            case 1: {
                object2 = (Container)object;
                return ((ProviderHolder)((Container)object2).resolve(TypeKey.of(ProviderHolder.class), null, null)).provider;
            }
            // Lazy index 0 is passed alongside the resolved Context and ConfigStore.
            case 0: {
                object2 = (Container)object;
                return new ProfileManager((Context)((Container)object2).resolve(TypeKey.of(Context.class), null, null), (ConfigStore)((Container)object2).resolve(TypeKey.of(ConfigStore.class), null, null), new LazyProvider(new InstanceInitializer((Container)object2, 0)));
            }
        }
    }
}
