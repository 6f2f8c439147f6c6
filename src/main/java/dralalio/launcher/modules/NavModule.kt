package dralalio.launcher.modules

import app.core.ActivityHost
import app.core.AppComponents3
import app.core.AppContext
import app.core.AppContextImpl
import app.core.ApplicationState
import app.core.CalculatorViewModel
import app.core.Clock2
import app.core.DefaultListenerRegistry
import app.core.DialogListener
import app.core.HostSettings
import app.core.IconCleanup
import app.core.ItemRecyclerView
import app.core.LazyProvider
import app.core.ListenerRegistry2
import app.core.PreviewRenderer
import app.core.RenderGoalHandle
import app.core.ScreenAdapter
import app.core.ScreenDependencies
import app.core.ScreenEventBus
import app.core.ScreenHost
import app.core.ScreenNavigator
import app.core.Scheduler
import app.core.TransitionParams
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The page controller ([ScreenNavigator]) and what it is built with. The services that are only
 * held (nothing calls a member of them yet) are plain objects of their interfaces; the shared
 * services the other modules define (ActivityHost, ActionHost, NetworkClient, SharedPreferences,
 * SettingsWriter, ThemeResolver and the parts of AppComponents3) come through get().
 */
val navModule = module {
    single<ListenerRegistry2> { DefaultListenerRegistry() }
    single<AppContext> { AppContextImpl() }
    single { ItemRecyclerView(androidContext()) }
    single<ScreenAdapter> { object : ScreenAdapter {} }
    single<ScreenEventBus> { object : ScreenEventBus {} }
    single<ScreenHost> { object : ScreenHost {} }
    single<IconCleanup> { object : IconCleanup {} }
    single<RenderGoalHandle> { object : RenderGoalHandle {} }
    single<PreviewRenderer> { object : PreviewRenderer {} }
    single<DialogListener> { object : DialogListener {} }
    // The shown time window starts empty; the navigator's navigate() fills it.
    single { Clock2(0L, 0L) }
    single { ApplicationState(get(), get<ActivityHost>(), get(), get()) }
    // Screen nodes get the navigator and the selection view model lazily: both need the nodes' args.
    single {
        CalculatorViewModel(androidContext(), get(), LazyProvider { get<ScreenNavigator>() },
                LazyProvider { get<Scheduler>() }, get(), get(), get(), get(), get(), get())
    }
    single { ScreenDependencies(get(), get(), get(), get(), get(), androidContext().resources, get()) }
    single { TransitionParams(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single {
        AppComponents3(get(), get(), get(), get(), get(), get(), androidContext(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get())
    }
    single {
        ScreenNavigator(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get()).also { navigator ->
            // The base screen is the home page resetToBase goes back to, and the first screen shown.
            val home = HostSettings(get())
            navigator.background = home
            navigator.currentScreen = home
        }
    }
}
