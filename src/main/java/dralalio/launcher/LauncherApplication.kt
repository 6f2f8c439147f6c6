package dralalio.launcher

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.core.LauncherCompanion
import app.core.ProviderRegistry
import app.core.RingtoneStore
import app.core.StateHolder
import app.core.TelemetryStore
import app.core.VolumeStore
import core.AppsModel
import core.BackgroundEffects
import core.BackgroundEffectsImpl
import core.BackupRestorer
import core.BackupRestorerImpl
import core.FabModel
import core.IconRequestCache
import core.IconShapeManager
import core.IconShapeManagerImpl
import core.IconSizeProvider
import core.IconSizeProviderImpl
import core.InsetsController
import core.InsetsControllerImpl
import core.RecentAppsController
import core.SdkLevels
import core.StatusBarStateRepository
import core.StatusBarStateRepositoryImpl
import core.VisiblePageTracker
import core.VisiblePageTrackerImpl
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import dralalio.launcher.modules.clockModule
import dralalio.launcher.modules.gridModule
import dralalio.launcher.modules.homeuiModule
import dralalio.launcher.modules.linksModule
import dralalio.launcher.modules.navModule
import dralalio.launcher.modules.scrollModule
import dralalio.launcher.modules.searchModule
import dralalio.launcher.modules.sliceBModule
import dralalio.launcher.modules.settingsModule
import dralalio.launcher.modules.startupModule
import dralalio.launcher.modules.wallpaperModule
import dralalio.launcher.modules.weatherModule
import dralalio.launcher.modules.themesModule
import dralalio.launcher.analytics.RetentionEventsWorker

/**
 * The application: starts Koin with [homeModule], the shared objects HomeActivity and its base
 * class fetch with get(), and enqueues the retention check. WorkManager is initialised on its
 * first use from [workManagerConfiguration] (the build merges no library manifest, so WorkManager's
 * own start-up provider is not there).
 */
class LauncherApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@LauncherApplication)
            // The first commit's own module first: the modules after it override what they also define.
            modules(ProviderRegistry.registry.koinModule())
            modules(homeModule, gridModule, scrollModule, startupModule, sliceBModule, navModule, homeuiModule,
                linksModule, wallpaperModule, clockModule, settingsModule)
            modules(weatherModule)
            modules(searchModule)
            modules(themesModule)
        }
        // Once: a check already enqueued stays; each check enqueues the next (RetentionCheckCoroutine).
        RetentionEventsWorker.enqueue(WorkManager.getInstance(this), ExistingWorkPolicy.KEEP)
    }

    /** Only emulated processes end this way; the next application there starts Koin anew. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    companion object : LauncherCompanion {
        /** One instance of each for the whole process. */
        val homeModule = module {
            single<SharedPreferences> {
                val context = androidContext()
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            }
            single<InsetsController> { InsetsControllerImpl(androidContext(), get()) }
            single<BackgroundEffects> { BackgroundEffectsImpl() }
            single<StatusBarStateRepository> { StatusBarStateRepositoryImpl() }
            single { VisiblePageTrackerImpl.Owner() }
            single<VisiblePageTracker> { VisiblePageTrackerImpl(get()) }
            // Restores run in a scope of the process, not of the activity that asked for them.
            single<BackupRestorer> { BackupRestorerImpl(MainScope()) }
            single { RecentAppsController(SdkLevels.supportsGestureNavContract) }
            single { AppsModel() }
            single { FabModel() }
            single<IconShapeManager> { IconShapeManagerImpl(get()) }
            single<IconSizeProvider> { IconSizeProviderImpl() }
            single { IconRequestCache() }
            // Stores of the first commit's Preferences (ProviderRegistry's) that no first-commit class
            // provides: plain objects. Its HighUsageRefresher, the RingtoneStore there, needs a
            // UsageStatsSource, which none provides either.
            single<TelemetryStore> { object : TelemetryStore {} }
            single<VolumeStore> { object : VolumeStore {} }
            single<RingtoneStore> { object : RingtoneStore { override fun refreshIfDue() {}; override fun onIdle() {} } }
            single { StateHolder() }
        }
    }
}
