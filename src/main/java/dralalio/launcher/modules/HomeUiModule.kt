package dralalio.launcher.modules

import android.content.pm.LauncherApps
import app.core.ActionHost
import app.core.BackgroundWorker
import app.core.Container
import app.core.LazyProvider
import app.core.NameResolver
import app.core.ProviderFactory2
import app.core.RemoteResponseServiceImpl
import app.core.ScreenNavigator
import app.core.WebSearchSuggestions
import core.GestureExclusionDependencies
import core.HomeButtonDependencies
import core.ObservableValue
import core.PopupDependencies
import core.SearchSession
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The objects HomeActivity's own controllers (home button, pop-ups, gesture exclusion) get. */
val homeuiModule = module {
    // The home screen's overlay state (null while no dialog is asked for), which the home button
    // and the search bar share.
    single { ObservableValue(null) }
    // The action host the screens run remote requests on (ScreenNavigator asks it for the
    // response in flight); the deep links show their dialogs on it.
    single<ActionHost> { RemoteResponseServiceImpl(get()) }
    single { SearchSession(LazyProvider { get<ScreenNavigator>() }) }
    // The search's calculator (a resolver of no names when it can't be made).
    single { ProviderFactory2(19).invoke(Container(this), null) as NameResolver }
    // The search's web suggestions; the engines reach their service with the app's context.
    single { WebSearchSuggestions(get(), BackgroundWorker(androidContext()), get()) }
    single {
        HomeButtonDependencies(get(), get(), get(),
                androidContext().getSystemService(LauncherApps::class.java), get(), get(), get(), get(),
                Clock.systemDefaultZone())
    }
    single { PopupDependencies(get()) }
    single { GestureExclusionDependencies(get(), get(), androidContext().contentResolver) }
}
