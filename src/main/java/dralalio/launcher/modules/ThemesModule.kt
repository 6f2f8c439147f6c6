package dralalio.launcher.modules

import app.core.AppContext
import app.core.AppDataComponents
import app.core.ConfigStateHolder
import app.core.ConfigStateProvider
import app.core.CoroutineScopeHolderImpl
import app.core.DebouncedItemSource
import app.core.HelpLinks
import app.core.IconReloader
import app.core.IconRefresher
import app.core.LauncherContextImpl
import app.core.LauncherSettingsContext
import app.core.MigrationTask
import app.core.MigrationTaskImpl
import app.core.SelectionPreferences
import app.core.TaskScope
import app.core.ThemedIconController
import app.core.UiCommandBus
import app.core.UserStatsReader
import app.core.UserStatsReaderImpl
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The themes' and icons' objects: the themed icon controller and what it is built with. */
val themesModule = module {
    single<IconRefresher> { IconReloader(MainScope()) }
    single { DebouncedItemSource() }
    single { LauncherContextImpl(get(), get(), UiCommandBus(get())) }
    single<ConfigStateProvider> { ConfigStateHolder() }
    single<UserStatsReader> { UserStatsReaderImpl() }
    single<HelpLinks> { object : HelpLinks {} }
    single {
        val scope = MainScope()
        val themes = get<WallpaperThemeManager>()
        ThemedIconController(androidContext(), SelectionPreferences(get()), get(), get(), get(), get(), themes.themeEvents,
            get(), object : TaskScope, kotlinx.coroutines.CoroutineScope by scope {}, CoroutineScopeHolderImpl(scope),
            get(), themes, get<AppContext>())
    }
    // What ThemeSettingsReset's steps take from the root scope: the preference migrations, the app
    // data the apps' sync works on and the chosen icon style.
    single<MigrationTask> { MigrationTaskImpl(LauncherSettingsContext(androidContext(), get())) }
    single { AppDataComponents(get(), get(), get(), get()) }
    single { SelectionPreferences(get()) }
}
