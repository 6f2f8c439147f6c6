package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.theming.WallpaperThemeManager;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The definitions of {@link ProviderRegistry} that {@code kind} picks: each builds the instance
 * of the type it is registered by, from the container (the first argument; the second is the
 * lookup's parameters). A type that no file declares beyond its key is built as that key.
 */
public final class ValueProvider implements SuspendFunction {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    private static Object get(Container container, Class<?> type) {
        return container.resolve(TypeKey.of(type), null, null);
    }

    @Override
    public final Object invoke(Object object, Object parameters) {
        Container container = (Container) object;
        switch (this.kind) {
            case 0:
                // The media player's row asks whether the app's notification listener is enabled;
                // it keeps no entries of its own.
                return new MediaListeners((Context) get(container, Context.class));
            case 1:
                return new ValueProviderCase1Product();
            case 2:
                return new ValueProviderCase2Product();
            case 3:
                return new DefaultAnalytics();
            case 4:
                return new ValueProviderCase4Product();
            case 5:
                return new BillingServiceState();
            case 6:
                return new ValueProviderCase6Product();
            case 7:
                return new ConfigHolder2((RemoteConfigReader) get(container, RemoteConfigReader.class));
            case 8:
                return new ValueProviderCase8Product();
            case 9:
                return new ValueProviderCase9Product();
            case 10:
                return new SettingsWriterImpl((SharedPreferences) get(container, SharedPreferences.class),
                        (RemoteConfigReader) get(container, RemoteConfigReader.class));
            case 11:
                return new CalendarEntry((Context) get(container, Context.class),
                        (SharedPreferences) get(container, SharedPreferences.class),
                        (Controller) get(container, Controller.class));
            case 12:
                return new ItemRepository((Database) get(container, Database.class));
            case 13:
                // No item definitions are loaded: what loads one is not in the code this program holds.
                return new DefinitionResolver((loader, continuation) -> null);
            case 14:
                // The manager's updates run in a scope of the process, not of the activity that first asks.
                return new WallpaperThemeManager(CoroutineScopeKt.MainScope(), (Context) get(container, Context.class),
                        (SharedPreferences) get(container, SharedPreferences.class),
                        (ActivityHost) get(container, ActivityHost.class),
                        (ThemeEnvironment) get(container, ThemeEnvironment.class),
                        (JsonCodec) get(container, JsonCodec.class),
                        (AnalyticsLogger) get(container, AnalyticsLogger.class),
                        (ConfigStore) get(container, ConfigStore.class),
                        (ThemeSourceBase) get(container, ThemeSourceBase.class));
            case 15:
                return new TouchSettings((SharedPreferences) get(container, SharedPreferences.class));
            case 16:
                return new ValueProviderCase16Product();
            case 17:
                return new ValueProviderCase17Product();
            case 18:
                return new ValueProviderCase18Product();
            case 19:
                return new ValueProviderCase19Product();
            case 20:
                return new ValueProviderCase20Product();
            case 21:
                return new ValueProviderCase21Product();
            case 22:
                return new ValueProviderCase22Product();
            case 23:
                return new HighUsageRefresher((ActivityHost) get(container, ActivityHost.class),
                        (ClockRepository) get(container, ClockRepository.class),
                        (SharedPreferences) get(container, SharedPreferences.class),
                        (AppComponents2) get(container, AppComponents2.class),
                        (UsageStatsSource) get(container, UsageStatsSource.class),
                        (ElapsedClock) get(container, ElapsedClock.class));
            case 24:
                return new HostJob();
            case 25:
                return new ValueProviderCase25Product();
            case 26:
                return new AppEdgeHost((WidgetHost2) get(container, WidgetHost2.class),
                        (LauncherComponent) get(container, LauncherComponent.class),
                        (ActionHost) get(container, ActionHost.class), (Database) get(container, Database.class),
                        (StateStore) get(container, StateStore.class), (Context) get(container, Context.class),
                        (Analytics) get(container, Analytics.class),
                        (IconSourceProvider) get(container, IconSourceProvider.class),
                        (SharedPreferences) get(container, SharedPreferences.class),
                        (IconConfig) get(container, IconConfig.class));
            case 27: {
                // The widget binder binds the widgets in the launcher's widget host and stores them
                // in the item model.
                WidgetBinder binder = new WidgetBinder((Context) get(container, Context.class),
                        (UserProfiles) get(container, ProfileManager.class), (ActivityHost) get(container, ActivityHost.class),
                        (CoroutineScope2) get(container, CoroutineScope2.class), (ModelSource) get(container, LauncherModel2.class),
                        new OptionsFactory(), new WidgetSettings((ButtonCallbacks) get(container, ButtonCallbacks.class)));
                binder.addHost((WidgetHost) get(container, WidgetHost.class));
                return binder;
            }
            case 28:
                return new ValueProviderCase28Product();
            default:
                return new ResumableCallHandler();
        }
    }

    /**
     * The notification entries of the home widget sheets' media row: only whether the listener is
     * on.
     */
    static final class MediaListeners extends ScrollStateImpl implements ListenerLookup {
        private final Context context;

        MediaListeners(Context context) {
            this.context = context;
        }

        @Override
        public ListenerEntry find(AppInfo app) {
            return null;
        }

        @Override
        public boolean hasListeners() {
            return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
        }
    }
}
