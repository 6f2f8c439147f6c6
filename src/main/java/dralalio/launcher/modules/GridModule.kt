package dralalio.launcher.modules

import app.core.CoinConfig
import app.core.GridMarginPolicy
import app.core.TileDragController
import core.GridDependencies
import core.TileRepositoryImpl
import org.koin.dsl.module

/** What HomeActivity's tile grid (GridHolder) is built from beside its views. */
val gridModule = module {
    single { TileRepositoryImpl(get()) }
    single { GridMarginPolicy() }
    single { TileDragController(get(), get()) }
    single { GridDependencies(get(), get(), get<TileDragController>(), get(), get<CoinConfig>(), get()) }
}
