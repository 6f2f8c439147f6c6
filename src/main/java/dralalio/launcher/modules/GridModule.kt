package dralalio.launcher.modules

import app.core.GridMarginPolicy
import core.TileRepositoryImpl
import org.koin.dsl.module

/** What HomeActivity's tile grid (GridHolder) is built from beside its views. */
val gridModule = module {
    single { TileRepositoryImpl(get()) }
    single { GridMarginPolicy() }
}
