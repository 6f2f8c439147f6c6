package dralalio.launcher.modules

import app.core.ActivityHost
import app.core.Analytics
import app.core.AppComponents3
import app.core.AppContext
import app.core.AppNotifier
import app.core.AppScope
import app.core.Scheduler2
import app.core.BackgroundLoader
import app.core.BackupStore
import app.core.BadgeManager
import app.core.Clock2
import app.core.ClockRepository
import app.core.ContextImageCache
import app.core.CoroutineScope2
import app.core.DefaultAnalytics
import app.core.DefaultListenerRegistry
import app.core.DialogListener
import app.core.BackupManager
import app.core.DetailsDialogListener
import app.core.DialogArgs
import app.core.DialogRepository
import app.core.DrawerController
import app.core.ItemSheetViewModel
import app.core.LayoutEngine
import app.core.SheetBinding
import app.core.PermissionChecker
import app.core.ColorScheme
import app.core.ComponentFactory2
import app.core.Container
import app.core.ResolveContext
import app.core.LauncherItemRef
import app.core.PrefsStoreImpl
import app.core.SheetCallbacks
import app.core.ErrorReporter
import app.core.FolderStore
import app.core.HostSettings
import app.core.IconCache
import app.core.IconCleanup
import app.core.ImageCache
import app.core.ItemRecyclerView
import app.core.ItemSorter
import app.core.LabelFormatter
import app.core.LazyProvider
import app.core.ListenerRegistry2
import app.core.NetworkClient
import app.core.NodePresenter
import app.core.NotificationBadges
import app.core.NotificationHelper
import app.core.PreviewRenderer
import app.core.RemoteConfigReader
import app.core.RenderGoalHandle
import app.core.ScreenAdapter
import app.core.ScreenDependencies
import app.core.ScreenEventBus
import app.core.ScreenHost
import app.core.ScreenNavigator
import app.core.ScreenRepository
import app.core.SettingsWriter
import app.core.SettingsWriterImpl
import app.core.ShortcutMarker
import app.core.SyncStore
import app.core.TransitionParams
import app.core.ViewTouchHelper
import dralalio.launcher.theming.WallpaperThemeManager
import app.core.AppRowsSync
import app.core.DatabaseUpdater
import app.core.DefaultAppScanner
import app.core.DefaultEntryStore
import app.core.DefaultSyncService
import app.core.DefaultTaskRunner
import app.core.IconPackManager
import app.core.RefreshMode
import app.core.StateHolder
import app.core.UpdateExtras
import app.core.AppDrawerFragment
import app.core.DefaultLauncherTrialStore
import app.core.DrawerItemFactory
import app.core.ButtonCallbacks
import app.core.CacheConfig
import app.core.DatabaseResult
import app.core.GridSpec
import app.core.IconFilter
import app.core.ItemLink
import app.core.LauncherAppsHelperImpl
import app.core.LauncherModel2
import app.core.FeedStore
import app.core.MemoryCache
import app.core.ProfileManager
import app.core.StatsReader
import app.core.WidgetServices
import app.core.DatabaseHolder
import app.core.initDatabase
import kotlinx.coroutines.runBlocking
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.koin.androidContext
import java.time.Clock
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.core.qualifier.named

/**
 * The page controller ([ScreenNavigator]) and what it is built with. The services that are only
 * held (nothing calls a member of them yet) are plain objects of their interfaces; the shared
 * services the other modules define (ActivityHost, ActionHost, NetworkClient, SharedPreferences,
 * SettingsWriter, ThemeResolver and the parts of AppComponents3) come through get().
 */
val navModule = module {
    // The app's scope, under its own type (the first commit's definitions resolve an AppScope) and as CoroutineScope2.
    single { AppScope() } bind CoroutineScope2::class
    // ScreenRepository, BackgroundLoader, LabelFormatter, ItemSorter, ScreenAdapter, ScreenEventBus,
    // ScreenHost, IconCleanup, RenderGoalHandle (and IconFilter, StatsReader below): the first commit names them only
    // as ScreenNavigator's parameter (BaseIconLoader's field) types, no class of its own plays one, and no file calls
    // a member of one (nothing calls startTransitionFor): plain objects.
    single<ScreenRepository> { object : ScreenRepository {} }
    single<BackupStore> { NodePresenter() }
    single<ImageCache> { ContextImageCache(androidContext()) }
    // The Room database (the file "DataBase") and the item model loaded from its App rows
    // (AppRowsSync), which hands the drawer its items sorted.
    // initDatabase registers the migrations, so a file of an older version is brought up to date.
    single { runBlocking { initDatabase(androidContext()) } }
    single<Database> { get<DatabaseHolder>().database }
    single { ProfileManager(androidContext(), get(), LazyProvider { get<ClockRepository>() }) }
    single { LauncherAppsHelperImpl(androidContext()) }
    single {
        ButtonCallbacks(androidContext(), MemoryCache(), get(), object : IconFilter {}, get(),
                object : StatsReader {}, get<ProfileManager>())
    }
    single {
        LauncherModel2(DatabaseResult(0, emptyList(), emptyList(), emptyList()), GridSpec(get(), get()),
                { ItemLink(it, get(), get()) }, WidgetServices(get()), { null }, get(), get(),
                get(), get(), get(), CacheConfig(50))
    } binds arrayOf(SyncStore::class)
    single { AppRowsSync(androidContext(), get(), get(), get(), get(), get()) }
    // The apps' checksum as of the last refresh.
    single(named("appsChecksum")) { StateHolder() }
    // A refresh of the App rows (AppsModelTask's loads), its mode from the icon assistant's setting.
    factory { (reason: String) ->
        DatabaseUpdater(RefreshMode.of(get()), DefaultEntryStore(get()), get(), get(named("appsChecksum")), DefaultTaskRunner(get<CoroutineScope2>()),
                UpdateExtras(reason), DefaultSyncService(get(), get()), IconPackManager(androidContext()),
                DefaultAppScanner(androidContext(), get(), get(), get()), get())
    }
    single { FeedStore(get()) }
    single<BackgroundLoader> { object : BackgroundLoader {} }
    single<BadgeManager> { NotificationBadges(get()) }
    single<LabelFormatter> { object : LabelFormatter {} }
    single<ItemSorter> { object : ItemSorter {} }
    // The store of folders is the feeds' (ProUpgradeController's folderHandler).
    single<FolderStore> { get<FeedStore>() }
    // The screen nodes add their views to it (CalculatorViewModel's touchHelper).
    single<NetworkClient> { ViewTouchHelper() }
    single<Analytics> { DefaultAnalytics() }
    single<NotificationHelper> { AppNotifier(androidContext()) }
    single { RemoteConfigReader(get()) }
    single { ErrorReporter }
    single { SettingsWriterImpl(get(), get()) } binds arrayOf(SettingsWriter::class, ShortcutMarker::class)
    // Kind 9: the theme manager's hold on itself.
    single { IconCache(9, get<WallpaperThemeManager>()) }
    single<ListenerRegistry2> { DefaultListenerRegistry() }
    // The app state the screen nodes register with is the item definitions' repository (ProviderFactory2 case 18
    // hands the ClockRepository where the nodes cast it to AppContextImpl).
    single<AppContext> { get<ClockRepository>() }
    single { ItemRecyclerView(androidContext()) }
    single<ScreenAdapter> { object : ScreenAdapter {} }
    single<ScreenEventBus> { object : ScreenEventBus {} }
    single<ScreenHost> { object : ScreenHost {} }
    single<IconCleanup> { object : IconCleanup {} }
    single<RenderGoalHandle> { object : RenderGoalHandle {} }
    single<PreviewRenderer> {
        object : PreviewRenderer {
            private val rowScope = kotlinx.coroutines.MainScope()
            private val expanded = mutableSetOf<Any>()
            override fun getScope() = rowScope
            override fun getExpandedRows(): MutableSet<Any> = expanded
        }
    }
    // A long-pressed item's details: DetailsDialogListener opens its options sheet (ItemOptionsSheet)
    // through DialogRepository; the sheet's actions write through LauncherItemRef.
    single<DialogListener> { DetailsDialogListener(PrefsStoreImpl()) }
    single { LauncherItemRef(androidContext(), get(), get(), get()) }
    // The sheet's callbacks are the first commit's definition keyed LayoutEngine (ProviderFactory2 case 15).
    single { get<LayoutEngine>() as SheetCallbacks }
    // The sheet's model: no class of the first commit is a ColorScheme.
    single<ColorScheme> { ItemSheetViewModel(get(), get()) }
    // ComponentFactory2 case 5's arguments, null where nothing here makes one (no class of the program is the locale,
    // the user profiles, the icon sizer or the settings; the action handler (case 18) and the menu (case 19) resolve
    // an ItemSource and a LocaleProvider, which nothing binds).
    single {
        SheetBinding(get(), get(), get(), get(), null, get(), get(), get(), get(), null, get(), get(), get(), androidContext(),
                get(), get(), PermissionChecker(androidContext()), null, null, get<WallpaperThemeManager>(), get(), get(), null,
                null, DrawerController(androidContext()), BackupManager(get()))
    }
    single { ComponentFactory2(2).invoke(Container(this), ResolveContext(it)) as DialogRepository }
    // ComponentFactory2 case 4 resolves a BitmapCache, which no class of the build is (TextClassifierWrapper is left out).
    factory { DialogArgs(get(), get(), null, get()) }
    // The shown time window starts empty; the navigator's navigate() fills it.
    single { Clock2(0L, 0L) }
    // ApplicationState is ProviderRegistry's (ProviderFactory2 case 12): its clock the system's, its scheduler the
    // app list's (ComponentFactory2 case 11).
    single<Clock> { Clock.systemDefaultZone() }
    single { ComponentFactory2(11).invoke(Container(this), ResolveContext(it)) as Scheduler2 }
    single { ScreenDependencies(get(), get(), get(), get(), get(), androidContext().resources, get()) }
    single { TransitionParams(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single {
        AppComponents3(get(), get(), get(), get(), get(), get(), androidContext(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        ScreenNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get()).also { navigator ->
            // The base screen is the home page resetToBase goes back to, and the first screen shown.
            val home = HostSettings(get())
            navigator.background = home
            navigator.currentScreen = home
            home.attachToRegistry() // as setCurrentScreen attaches a root screen; the first switch cancels its scope
            // The app tiles' notification dots follow the badges.
            (get<BadgeManager>() as NotificationBadges).observers.add(navigator)
            // The app drawer's page, which Tab and the all-apps intent show (navigateTo(ALL)).
            navigator.changeListener = AppDrawerFragment(home, get(), get(), get(),
                    DrawerItemFactory(androidContext(), get(), get(), get()),
                    DefaultLauncherTrialStore(androidContext(), get()))
        }
    }
}
