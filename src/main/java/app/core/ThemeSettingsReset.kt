/*
 * Runs one settings maintenance step per instance, chosen by the integer variant when the object
 * is invoked as a suspend function. Every dependency comes from the root DependencyScope of the
 * current DependencyContext, looked up at call time. Variants 1, 2, 4, 5, 6, 8 and 9 cast target
 * to LauncherSettingsContext, variants 0, 3 and 7 ignore it, and any other variant casts it to
 * Context. Only that last branch returns a computed value; all others return Unit.
 */
package app.core

import android.content.Context
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings maintenance steps run as suspend blocks; [variant] selects the step that [invoke] runs.
 */
class ThemeSettingsReset internal constructor(
    private val variant: Int,
    private val target: Any,
    private val sequence: Int
) : suspend () -> Any {

    /**
     * Fixes the variant at 10, which reaches the else branch, so this instance always returns
     * ThemeColors.resolve for context and sequence.
     */
    constructor(sequence: Int, context: Context) : this(10, context, sequence)

    /**
     * Sequence is set to 0; variants 0 through 9 never read it.
     */
    constructor(launcherContext: LauncherSettingsContext, variant: Int) : this(variant, launcherContext, 0)

    override suspend fun invoke(): Any {
        when (variant) {
            0 -> {
                val migrationTask = (DependencyContext.current().registry.rootScope as DependencyScope)
                    .get(MigrationTask::class, null, null) as MigrationTaskImpl
                // The migration executes only when isPending reports true, so invoking this
                // variant again after that is a no-op.
                if (migrationTask.isPending()) {
                    migrationTask.execute()
                }
            }
            1 -> {
                val launcherContext = target as LauncherSettingsContext
                // With the flag off, this returns before any IO or dependency lookup happens.
                if (!(FeatureFlags.enabled.value() as Boolean)) {
                    return Unit
                }
                // Package names are loaded on Dispatchers.IO; the sync job below then runs back on
                // the caller's dispatcher.
                val packageNames = withContext(Dispatchers.IO) {
                    launcherContext.loadPackageNames()
                }
                val components = (DependencyContext.current().registry.rootScope as DependencyScope)
                    .get(AppDataComponents::class, null, null) as AppDataComponents
                AppSyncJob(
                    false,
                    true,
                    packageNames,
                    components.database,
                    components.appRepository,
                    components.iconRepository,
                    components.folderRepository,
                    components.widgetRepository,
                    components.shortcutRepository
                ).execute()
            }
            // Variant 8 performs the same refresh(3) call as this one.
            2 -> (target as LauncherSettingsContext).refresh(3)
            3 -> {
                val iconStore = (DependencyContext.current().registry.rootScope as DependencyScope)
                    .get(IconRefresher::class, null, null) as IconRefresher
                iconStore.requestRefresh(0)
                val flagStore = (DependencyContext.current().registry.rootScope as DependencyScope)
                    .get(SettingsWriter::class, null, null) as SettingsWriterImpl
                // Without a stored value under KEY, the default mask is applied bit by bit. For
                // example, 0x1a401 is 107521, which has bits 0, 10, 13, 15 and 16 set, so
                // updateFlag runs for 1, 1024, 8192, 32768 and 65536.
                if (!flagStore.preferences.contains(SettingsWriterImpl.KEY)) {
                    // Enables every single-bit flag contained in the default mask 0x1a401
                    for (i in 0 until 64) {
                        val flag = 1L shl i
                        // At i = 17 the flag is 131072, which exceeds the mask, so no later bit
                        // can match.
                        if (flag > 107521L) {
                            break
                        }
                        if ((0x1a401L and flag) == flag) {
                            flagStore.updateFlag(true, flag)
                        }
                    }
                } else {
                    // When KEY is already stored, only flag 16384 (bit 14) is enabled, and that
                    // bit is not part of the default mask.
                    flagStore.updateFlag(true, 16384L)
                }
            }
            4 -> resetWallpaperTheme(target as LauncherSettingsContext)
            5 -> (target as LauncherSettingsContext).refresh(1)
            6 -> (target as LauncherSettingsContext).refresh(2)
            7 -> {
                val iconStore = (DependencyContext.current().registry.rootScope as DependencyScope)
                    .get(IconRefresher::class, null, null) as IconRefresher
                iconStore.requestRefresh(0)
            }
            8 -> (target as LauncherSettingsContext).refresh(3)
            9 -> resetDotsIconPack(target as LauncherSettingsContext)
            else -> return ThemeColors.resolve(target as Context, sequence)
        }
        return Unit
    }

    /**
     * Refreshes mode 1 first, then stages every key removal on a single editor so that one apply
     * commits them together.
     */
    private suspend fun resetWallpaperTheme(launcherContext: LauncherSettingsContext) {
        launcherContext.refresh(1)
        val shared = launcherContext.sharedPreferences
        val prefs = shared.edit()
        prefs.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR")
        prefs.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_TITLE_TEXT_COLOR")
        prefs.remove("dralalio.launcher.key.WALLPAPER_DARK_TEXT")
        prefs.remove("dralalio.launcher.key.WALLPAPER_DARK_BACKGROUND")
        prefs.remove("dralalio.launcher.key.WALLPAPER_MATERIAL_YOU_FALLBACK_COLOR_FAMILY")
        prefs.remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_LARGE_SURFACE")
        prefs.remove("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS")
        // Read from the stored preferences rather than the editor; an absent key counts as false,
        // so the icon assistant keys are removed.
        val permissionAppCategorizationGranted = shared.getBoolean(
            "dralalio.launcher.key.PERMISSION_APP_CATEGORIZATION", false
        )
        if (!permissionAppCategorizationGranted) {
            prefs.remove("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED")
            prefs.remove("dralalio.launcher.key.ICON_ASSISTANT_ENABLED")
        }
        prefs.apply()
    }

    /**
     * Only a current selection of "~dots~" is replaced with the dot shape and app colors followed
     * by refresh(2). The two dots preference keys are removed in every case.
     */
    private suspend fun resetDotsIconPack(launcherContext: LauncherSettingsContext) {
        val iconPackSettings = (DependencyContext.current().registry.rootScope as DependencyScope)
            .get(SelectionPreferences::class, null, null) as SelectionPreferences
        if (iconPackSettings.selectedKey == "~dots~") {
            val defaultShape = AnyconsConfig.Dots.Shape.DOT
            val defaultColorPalette = AnyconsConfig.Dots.ColorPalette.APP_COLORS
            val dotsConfig = DotsSelection(defaultShape, defaultColorPalette)
            iconPackSettings.setPackName(dotsConfig.key)
            launcherContext.refresh(2)
        }

        val prefs = launcherContext.sharedPreferences
        val editor = prefs.edit()
        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR")
        editor.remove("dralalio.launcher.key.NL_DOTS_ICON_PACK_SHAPE")
        // apply writes asynchronously, so a reader immediately after may still see the old
        // preference values.
        editor.apply()
    }
}
