package dralalio.launcher.theming

import app.core.PaletteUpdateResult
import app.core.PaletteUpdateTask
import app.core.WallpaperPaletteSuspend

/**
 * Reads the wallpaper's palette for the task, null when nothing changed or no colours were found.
 * Blocking: callers run it on the IO dispatcher.
 */
fun computeWallpaperPalette(task: PaletteUpdateTask): PaletteUpdateResult? =
    WallpaperPaletteSuspend(task, null).invokeSuspend(Unit) as PaletteUpdateResult?
