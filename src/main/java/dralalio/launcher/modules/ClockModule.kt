package dralalio.launcher.modules

import androidx.core.app.NotificationManagerCompat
import app.core.ActionHolder
import app.core.ActionHost
import app.core.AppInfo
import app.core.BatteryLevelReceiver
import app.core.LauncherConfig
import app.core.ListenerEntry
import app.core.ListenerLookup
import app.core.PurchaseRouter
import app.core.ScrollStateImpl
import app.core.AgendaClockItem
import app.core.ClockState
import app.core.EventLoader
import app.core.LauncherContext
import app.core.LauncherContext3
import app.core.LauncherState
import app.core.PreferenceStore
import app.core.StateData
import app.core.SurveyIdHolder
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The home page's clock tile and what it shows: the clock model (SurveyIdHolder, which keeps the
 * formatted time), the clock's state, and the agenda (app.core.AgendaNavigator, in linksModule).
 */
val clockModule = module {
    single { LauncherState() }
    single { SurveyIdHolder(androidContext(), get(), get()) } bind PreferenceStore::class
    single { ClockState() } bind StateData::class
    single { ActionHolder(androidContext()) }
    single { BatteryLevelReceiver(get()) }
    // What the home widget sheets work with: the pro state and the pro offer come from the billing
    // holder; the media player's row asks whether the app's notification listener is enabled
    // (it keeps no entries of its own here).
    single {
        val context = androidContext()
        val mediaListeners = object : ScrollStateImpl(), ListenerLookup {
            override fun find(app: AppInfo): ListenerEntry? = null
            override fun hasListeners(): Boolean =
                NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
        }
        LauncherContext(get(), get(), get<ClockState>(), get<PurchaseRouter>(), get<PurchaseRouter>(), mediaListeners,
                get<ActionHost>(), LauncherConfig(MainScope()))
    }
    // A tile per home list: the time and the date rows, in the normal (three-column) layout.
    factory {
        AgendaClockItem(true, true, false, 0, get(), androidContext(), get(), get(), get(), get(),
                LauncherContext3 { get<ActionHolder>() }, EventLoader { get<LauncherContext>() })
    }
}
