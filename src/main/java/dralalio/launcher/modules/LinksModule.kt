package dralalio.launcher.modules

import app.core.ActionHost
import app.core.AgendaNavigator
import app.core.Analytics2
import app.core.AppPreferences
import app.core.BillingClientHolder
import app.core.Bootstrapper
import app.core.Callback
import app.core.CallbackImpl
import app.core.CommandHandler
import app.core.CoroutineDispatchers
import app.core.DataStore
import app.core.FeatureFlags
import app.core.FeatureFlagsImpl
import app.core.ImportStore
import app.core.Function1Like
import app.core.MigrationAction
import app.core.OverlayDialogs
import app.core.ProUpgradeController
import app.core.PurchaseRouter
import app.core.ReloadablePreferences
import app.core.ResultSink
import app.core.ScheduledTask
import app.core.ShortcutStoreImpl
import app.core.SurveyResponseDaoImpl
import app.core.SurveyResponseStore
import app.core.ToolbarCallback
import app.core.UsageCommandHandler
import app.core.WellbeingInitiative
import app.core.WellbeingInitiativeScreen
import core.DeepLinkDependencies
import core.InsetsController
import core.InsetsControllerImpl
import core.SearchBarDependencies
import core.SearchSession
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What HomeActivity's deep-link handler and search bar are built from. The search toolbar's
 * DataStore is the insets controller, which HomeActivity fills with the toolbar sizes.
 */
val linksModule = module {
    single { AgendaNavigator() }
    single<PurchaseRouter> { BillingClientHolder(androidContext()) }
    // Each Pro setting's paywall (showPaywall), and the placing of pinned shortcuts.
    single<ImportStore> { ShortcutStoreImpl(androidContext(), get()) }
    single { ProUpgradeController(get(), get(), get(), get(), get(), androidContext()) }
    // The account service: the tips ask it whether someone is signed in.
    single<Callback> { CallbackImpl() }
    single<DataStore> { get<InsetsController>() as InsetsControllerImpl }
    // What is typed into the search bar becomes the home screen search's query.
    single<ToolbarCallback> { get<SearchSession>() }
    single<AppPreferences> { ReloadablePreferences(androidContext()) }
    single<FeatureFlags> { FeatureFlagsImpl() }
    single<CommandHandler> { UsageCommandHandler(androidContext()) }
    // The first commit's ScheduledTask is what ServiceFactory(7) builds (ServiceFactoryCase7Product), which waits
    // on a ScheduleSource that nothing builds; DeepLinkHandler only holds it.
    single<ScheduledTask> { object : ScheduledTask {} }
    single<Analytics2> { object : Analytics2(androidContext(), get()) {} }
    // Morning mode is not in the code this program holds: its deep link reaches this and nothing
    // more happens.
    single<Bootstrapper> { object : Bootstrapper(Bootstrapper.Settings(get())) { override suspend fun start() {} } }
    single { CoroutineDispatchers(get<Database>(), SurveyResponseDaoImpl()) }
    // Declining to answer a survey offers to stop receiving surveys.
    single {
        val host = get<ActionHost>()
        SurveyResponseStore(host, get(), get(), androidContext(), get(),
                ResultSink { OverlayDialogs.send(host, Function1Like { MigrationAction(24).invoke(it) }) })
    }
    single<WellbeingInitiativeScreen> {
        WellbeingInitiative(androidContext(), get(), get(), get(), get(), MainScope())
    }
    single {
        DeepLinkDependencies(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get())
    }
    single { SearchBarDependencies(get(), get(), get(), get(), get(), get()) }
}
