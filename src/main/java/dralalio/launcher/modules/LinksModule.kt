package dralalio.launcher.modules

import app.core.AgendaNavigator
import app.core.BillingClientHolder
import app.core.DataStore
import app.core.PurchaseRouter
import app.core.ToolbarCallback
import core.DeepLinkDependencies
import core.InsetsController
import core.InsetsControllerImpl
import core.SearchBarDependencies
import core.SearchSession
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What HomeActivity's deep-link handler and search bar are built from. The search toolbar's
 * DataStore is the insets controller, which HomeActivity fills with the toolbar sizes.
 */
val linksModule = module {
    single { AgendaNavigator() }
    single<PurchaseRouter> { BillingClientHolder(androidContext()) }
    single<DataStore> { get<InsetsController>() as InsetsControllerImpl }
    // What is typed into the search bar becomes the home screen search's query.
    single<ToolbarCallback> { get<SearchSession>() }
    single {
        DeepLinkDependencies(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get())
    }
    single { SearchBarDependencies(get(), get(), get(), get(), get(), get()) }
}
