package dralalio.launcher.modules

import app.core.AgendaNavigator
import app.core.Analytics2
import app.core.AppPreferences
import app.core.BillingClientHolder
import app.core.Bootstrapper
import app.core.CommandHandler
import app.core.DataStore
import app.core.FeatureFlags
import app.core.FeatureFlagsImpl
import app.core.PurchaseRouter
import app.core.ReloadablePreferences
import app.core.ScheduledTask
import app.core.ToolbarCallback
import app.core.WellbeingInitiativeScreen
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
    single<AppPreferences> { ReloadablePreferences(androidContext()) }
    single<FeatureFlags> { FeatureFlagsImpl() }
    single<CommandHandler> { object : CommandHandler {} }
    single<ScheduledTask> { object : ScheduledTask {} }
    single<Analytics2> { object : Analytics2(androidContext(), get()) {} }
    // Morning mode and the wellbeing initiative's prompt are not in the code this program holds:
    // their deep links reach these and nothing more happens.
    single<Bootstrapper> { object : Bootstrapper(Bootstrapper.Settings(get())) { override suspend fun start() {} } }
    single<WellbeingInitiativeScreen> { object : WellbeingInitiativeScreen { override fun showJoinPrompt() {} } }
    single {
        DeepLinkDependencies(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get())
    }
    single { SearchBarDependencies(get(), get(), get(), get(), get(), get()) }
}
