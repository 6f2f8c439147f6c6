package dralalio.launcher.modules

import app.core.CoinConfig
import app.core.GradientSink
import app.core.HomeSettingsThemer
import app.core.Scheduler
import app.core.ScreenNavigator
import app.core.ScrollSource
import app.core.ScrollbarDependencies
import app.core.DataStore
import core.InsetsController
import app.core.TouchSettings
import core.ScrollSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What the home scrollbar (ScrollbarController) is built from beside its views and grid. */
val scrollModule = module {
    single { Scheduler(lazy { get<ScreenNavigator>() }) }
    single<ScrollSource> { ScrollSourceImpl() }
    single<CoinConfig> { HomeSettingsThemer(get()) }
    single { TouchSettings(get()) }
    single { GradientSink(androidContext()) }
    // The insets state is one object: the InsetsControllerImpl bound as InsetsController.
    single { ScrollbarDependencies(get(), get<InsetsController>() as DataStore, get(), get(), get(), get()) }
}
