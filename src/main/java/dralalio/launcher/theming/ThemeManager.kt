package dralalio.launcher.theming

/** HomeActivity's name for the theme manager the dependency module holds. */
typealias ThemeManager = WallpaperThemeManager
