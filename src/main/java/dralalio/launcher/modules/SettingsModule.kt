package dralalio.launcher.modules

import app.core.ActionHost
import app.core.ActivityHost
import app.core.AnalyticsLogger
import app.core.AppEdgeHost
import app.core.IconConfig
import app.core.PermissionHelper
import app.core.RecentsStore
import app.core.StateStore
import app.core.StoreHolder
import app.core.SwitchTask
import app.core.WidgetHost2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import app.core.CommunitySettingsScreen
import app.core.EventLogger
import app.core.Payload
import app.core.PrefsStore
import app.core.PrefsStoreImpl
import app.core.ScreenNavigation
import app.core.SettingsDependencies
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The settings pages SettingsActivity shows, and what they are built with. The sheets' context
 * (LauncherContext), the haptics and the share-intent registry are taken where a module binds them.
 * The community page reads none of them, nor its ScreenNavigator: that one is the home page's,
 * and making it here would make the theme manager before the home page starts, so it is not given.
 */
val settingsModule = module {
    single {
        Payload(androidContext(), get(), get(), get(), get(), getOrNull(), get(), get(), get())
    }
    single { ScreenNavigation() }
    // The settings screen's model (SettingsViewModel2) and its first page's services.
    single<PrefsStore> { PrefsStoreImpl() }
    single<EventLogger> { AnalyticsLogger() }
    // No dialog host: ProviderRegistry keys its ShortcutAdapter (ServiceFactory(9)) as DialogHost.
    single { SettingsDependencies(get(), getOrNull(), get(), null, getOrNull(), getOrNull(), getOrNull(), get()) }
    // The search settings: the Sesame link (AppEdgeHost, which only holds the launcher component,
    // the icon source and the shortcut items' icon config; without the Sesame app it never
    // connects, so no shortcut item is made), and the store the search sheet works with, whose
    // page SwitchTask 3 registers with the sheet service.
    // The app's lifecycle that the Sesame link waits for is the activity host (ActivityHostImpl).
    single<WidgetHost2> { get<ActivityHost>() as WidgetHost2 }
    single {
        AppEdgeHost(get(), getOrNull(), get(), get(), StateStore(null), androidContext(), get(), getOrNull(), get(),
                IconConfig(null, null))
    }
    single {
        RecentsStore(get(), get<ActionHost>(), get<AppEdgeHost>(), PermissionHelper(androidContext()), get<AppEdgeHost>(),
                MainScope(), Dispatchers.IO, get()).also { SwitchTask(3, StoreHolder(it)).invoke() }
    }
    factory { CommunitySettingsScreen(get(), get(), getOrNull(), null, get(), getOrNull()) }
}
