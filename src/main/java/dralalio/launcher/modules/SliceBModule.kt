/*
 * Koin module with two singletons made from the application context: a display context, and a
 * shortcut manager wrapper around the system's LauncherApps service.
 */
package dralalio.launcher.modules

import android.content.pm.LauncherApps
import app.core.DisplayContext
import app.core.DisplayContextImpl
import app.core.ShortcutManagerImpl
import app.core.ShortcutManagerWrapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** What expanded notification tiles (app.core.TextFormatter) load shortcut icons with. */
val sliceBModule = module {
    single<DisplayContext> { DisplayContextImpl(androidContext()) }
    single<ShortcutManagerWrapper> {
        // The LauncherApps service is looked up once, when this single is first resolved.
        ShortcutManagerImpl(androidContext().getSystemService(LauncherApps::class.java))
    }
}
