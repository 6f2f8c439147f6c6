package dralalio.launcher.modules

import app.core.ConfigSource
import app.core.PurchaseRouter
import app.core.WeatherScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The weather on the home page: its scope (header, forecast rows, error tile) and what it loads with. */
val weatherModule = module {
    single { WeatherScope(androidContext(), get(), get<PurchaseRouter>() as ConfigSource) }
}
