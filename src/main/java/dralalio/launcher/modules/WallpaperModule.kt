package dralalio.launcher.modules

import app.core.ActivityHost
import app.core.ActivityHostImpl
import app.core.AnalyticsLogger
import app.core.ConfigStore
import app.core.CrashLoggerImpl
import app.core.JsonCodec
import app.core.ListenerList
import app.core.ThemeEnvironment
import app.core.ThemeSourceBase
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import org.koin.dsl.onClose
import shared.ErrorReporter

/** The theme manager (HomeActivity's ThemeManager) and what it and the wallpaper collection take. */
val wallpaperModule = module {
    // Closed with its application (Koin stopped), the host stops following that application's activities.
    single<ActivityHost> { ActivityHostImpl(androidApplication()).also { it.attach(MainScope()) } } onClose { (it as ActivityHostImpl?)?.detach() }
    single { ThemeEnvironment(androidContext(), get()) }
    single { JsonCodec.Default }
    single { AnalyticsLogger() }
    // No broadcast is registered for the theme manager in this build: it follows wallpaper changes
    // through WallpaperManager's colour listener.
    single<ConfigStore> {
        val registry = ListenerList()
        object : ConfigStore {
            override fun getListenerRegistry(): ListenerList = registry
        }
    }
    // The source of theme changes the manager registers in; nothing sends through it yet.
    single<ThemeSourceBase> { object : ThemeSourceBase() {} }
    single<ErrorReporter> { CrashLoggerImpl() }
    // The manager's updates run in a scope of the process, not of the activity that first asks.
    single { WallpaperThemeManager(MainScope(), androidContext(), get(), get(), get(), get(), get(), get(), get()) }
}
