package app.core

import android.content.Context
import dralalio.launcher.LauncherApplication
import org.koin.core.context.GlobalContext

/** Readies the application's objects for a component the system starts on its own (a service). */
object LauncherAppHelper {
    /** Starts the application's Koin objects unless they are running already. */
    @JvmStatic
    fun ensureInitialized(context: Context) {
        if (GlobalContext.getOrNull() == null) {
            (context as LauncherApplication).onCreate()
        }
    }
}
