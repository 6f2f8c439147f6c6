package shared

import dralalio.launcher.theming.ThemeManager
import org.koin.core.Koin
import org.koin.java.KoinJavaComponent

/** The app's theme manager, from the dependency module. */
fun ActivityContext.themeProvider(): Any = KoinJavaComponent.get(ThemeManager::class.java)

/** The dependency container the screen's parts look their objects up in (Koin). */
fun ActivityContext.activityComponent(): Koin = KoinJavaComponent.getKoin()
