package dralalio.launcher.modules

import app.core.CommunitySettingsScreen
import app.core.Payload
import app.core.ScreenNavigation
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
    factory { CommunitySettingsScreen(get(), get(), getOrNull(), null, get(), getOrNull()) }
}
