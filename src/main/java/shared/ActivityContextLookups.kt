package shared

import dralalio.launcher.theming.ThemeManager
import org.koin.java.KoinJavaComponent

/** The app's theme manager, from the dependency module. */
fun ActivityContext.themeProvider(): Any = KoinJavaComponent.get(ThemeManager::class.java)
