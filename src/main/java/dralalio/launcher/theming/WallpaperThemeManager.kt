/*
 * Keeps the launcher's colors in step with the wallpaper. Stored palettes are read from
 * SharedPreferences, and a fresh wallpaper palette is computed on the IO dispatcher and written
 * back. From it the code derives accent and neutral colors, a tint style id, the AppCompat night
 * mode and a dark-text flag, and then tells every registered listener. The shared state is the
 * preference keys, paletteState, isDarkText and the listener list. Construction reads the stored
 * palettes before anything is registered, and only then launches the first update.
 */
package dralalio.launcher.theming

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatDelegate

import app.core.ActivityContext
import app.core.ActivityHost
import app.core.BadgeManager
import app.core.Analytics
import app.core.AnalyticsLogger
import app.core.ColorConverter
import app.core.ColorIntHolder
import app.core.ColorMath
import app.core.ColorResolver
import app.core.ConfigStore
import app.core.DarkModeSettings
import app.core.DebugFlags
import app.core.DynamicColorResolver
import app.core.HueRange
import app.core.IconCache
import app.core.JsonCodec
import app.core.ListenerList
import app.core.PaletteStateHolder
import app.core.PaletteUpdateTask
import app.core.ThemeChangeReceiver
import app.core.ThemeEnvironment
import app.core.ThemeEvent
import app.core.ThemeProvider
import app.core.ThemeRefreshListener
import app.core.ThemeSourceBase
import app.core.ThemeUpdatable
import app.core.ThemedContext
import app.core.WallpaperCallbacks
import app.core.WallpaperChangeCallback
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.util.SwitchCaseException
import java.io.PipedInputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Builds its theme state in init and registers itself with the preferences, the config store and
 * the theme source. Create it once per scope.
 */
class WallpaperThemeManager(
    val scope: CoroutineScope,
    val context: Context,
    val prefs: SharedPreferences,
    val wallpaperSource: ActivityHost,
    val environment: ThemeEnvironment,
    val json: JsonCodec,
    val eventContext: AnalyticsLogger,
    configStore: ConfigStore,
    source: ThemeSourceBase
) : SharedPreferences.OnSharedPreferenceChangeListener, ThemeProvider, ThemeChangeReceiver, ThemeUpdatable, BadgeManager {
    
    /**
     * Each item is cast to ThemeRefreshListener when notified, so an entry of any other type makes
     * notification throw ClassCastException.
     */
    val listeners = ListenerList()
    /** The same list, as the theme event bus that the themed icon controller joins. */
    @JvmField val themeEvents: app.core.ThemeEventBus = listeners

    /** As the repository the cards hold (BadgeManager): an app's dot is the one the dots keep. */
    override fun hasDot(packageName: String, user: android.os.UserHandle): Boolean =
        org.koin.java.KoinJavaComponent.get<BadgeManager>(BadgeManager::class.java).hasDot(packageName, user)
    val wallpaperManager: WallpaperManager
    /**
     * Set only by applyDarkTextMode. It is read by getBaseThemeStyle and by the neutral color
     * branch in updateColorPalette.
     */
    var isDarkText = false
    val themeHolder: IconCache

    /**
     * Seeded from the cached preference in init and not written again by the shown methods.
     */
    val cachedIsHomeDark = AtomicBoolean()
    /**
     * Holds the current ColorPalette. getColorPalette casts its value back to that type.
     */
    @JvmField val paletteState: PaletteStateHolder
    /**
     * Read once here. onSharedPreferenceChanged does not refresh this key.
     */
    var useBlackAsDarkTheme: Boolean = prefs.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false)
    /**
     * Kept current by onSharedPreferenceChanged.
     */
    var shiftWallpaper: Boolean = prefs.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)

    init {
        // With no stored palette, the default is the indigo accent and neutral with background 0
        // and style 0. createThemedContext maps style 0 to MaterialYou or the indigo tint.
        val paletteString = prefs.getString("dralalio.launcher.key.THEME_COLOR_PALETTE", null)
        val palette2 = if (paletteString != null) {
            json.decode(paletteString, ColorPalette.serializer())
        } else {
            ColorPalette(
                ColorResolver.resolve(context, R.color.accent1_0500_indigo),
                ColorResolver.resolve(context, R.color.neutral1_0000_indigo),
                0,
                0,
            )
        }
        paletteState = PaletteStateHolder(palette2)

        wallpaperManager = WallpaperManager.getInstance(context)
        themeHolder = IconCache(9, this)
        val cachedDarkMode = prefs.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false)

        // applyNightMode and applyDarkTextMode read the stored wallpaper palette, so they can run
        // before the first update has produced anything.
        cachedIsHomeDark.set(cachedDarkMode)
        applyNightMode()
        applyDarkTextMode(prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
        prefs.registerOnSharedPreferenceChangeListener(this)
        configStore.listenerRegistry.register(this)
        source.changes.register(this)

        // When wallpaper colors are unavailable, changes arrive through onReceive instead of this
        // callback.
        if (DebugFlags.hasWallpaperColors) {
            WallpaperCallbacks.register(wallpaperManager, WallpaperChangeCallback(this))
        }

        // The first update is not forced. The dark-mode setting is passed as the second flag,
        // which updateWallpaperPalette treats as isShuttingDown.
        launchThemeUpdate(false, DarkModeSettings.isDarkModeEnabled(prefs))
    }

    /**
     * Fire-and-forget on scope. The arguments map by position: force to updateUi, silent to
     * isShuttingDown, colors to wallpaperColor.
     */
    fun launchThemeUpdate(
        force: Boolean,
        silent: Boolean = false,
        colors: WallpaperColors? = null
    ) {
        scope.launch {
            updateWallpaperPalette(force, silent, colors)
        }
    }

    /**
     * Defaults to 0. applyNightMode accepts 0 to 3 and throws on any other value.
     */
    fun getDarkBackgroundMode(): Int =
        prefs.getInt("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0)
    
    /**
     * Always forces the UI branch of the update.
     */
    override suspend fun updateTheme() {
        updateWallpaperPalette(true)
    }
    
    /**
     * Mode 1 gives false and mode 2 gives true. Mode 0 follows bit 0 of the stored wallpaper
     * palette flags, so flags 3 give true and flags 2 give false. Listeners are notified even when
     * the value is unchanged.
     */
    fun applyDarkTextMode(mode: Int) {
        isDarkText = when (mode) {
            1 -> false
            2 -> true
            else -> if (mode != 0) {
                throw SwitchCaseException(getDarkBackgroundMode())
            } else {
                (getWallpaperColorPalette().flags and 1) == 1
            }
        }
        
        // Listeners are called from the last index down to the first.
        val regular = listeners.items
        val iterator = regular.indices.reversed().iterator()
        while (iterator.hasNext()) {
            val index = iterator.next()
            
            val listener = regular[index] as ThemeRefreshListener
            listener.onDarkTextChanged()
        }
    }

    /**
     * A missing string, or one that decodes to null, yields an empty palette whose flags are 0, so
     * neither the dark-text bit nor the dark-background bit is set.
     */
    fun getWallpaperColorPalette(): WallpaperColorPalette {
        val arg = prefs.getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", null)
        return if (arg != null) {
            json.decode(arg, WallpaperColorPalette.serializer()) ?: 
            WallpaperColorPalette(0, null, null, 0)
        } else {
            WallpaperColorPalette(0, null, null, 0)
        }
    }

    /**
     * A writer job feeds the drawable into the pipe while streamDrawableColors reads it on IO. The
     * writer's job is a child of the caller's job, so cancelling the caller cancels it too.
     */
    suspend fun extractColorsFromDrawable(drawable: Drawable, fallbackColor: Int?) {
        val stream = PipedInputStream()

        // The drawable is written into the pipe on a separate job while it is read below
        CoroutineScope(coroutineContext.job + Dispatchers.IO).launch {
            IconResolver.writeDrawable(
                drawable,
                stream,
            )
        }
        withContext(Dispatchers.IO) {
            IconResolver.streamDrawableColors(
                this@WallpaperThemeManager,
                background = stream,
                iconArgb = fallbackColor
            )
        }
    }

    suspend fun updateWallpaperPalette(
        updateUi: Boolean,
        isShuttingDown: Boolean = false,
        wallpaperColor: WallpaperColors? = null,
    ) {
        // The task uses the environment's prefs and context, and the wallpaper ids are later
        // written to task.prefs, not this.prefs.
        val task = PaletteUpdateTask(wallpaperManager, updateUi, wallpaperColor, environment.prefs, environment.context)
        // A null result ends the update with nothing written.
        val result = withContext(Dispatchers.IO) {
            computeWallpaperPalette(task)
        } ?: return

        val palette = getWallpaperColorPalette()
        val newPalette = result.palette
        
        // Continues on a wallpaper id change, a palette change, a reference color change or a
        // forced update.
        if (result.wallpaperIdChanged || newPalette != palette || 
            result.referenceColorChanged || updateUi) {
            
            val darkBgMode = getDarkBackgroundMode()
            val darkTextFlag1 = palette.flags
            val darkTextFlag2 = newPalette.flags
            
            // Bit 1 of the flags marks a dark background. Example: in mode 3, old flags 1 and new
            // flags 3 flip bit 1, so night mode is reapplied. In modes 1 and 2 it never is.
            val needsNightModeUpdate = (darkBgMode == 3 || !DebugFlags.materialYouEnabled &&
                getDarkBackgroundMode() == 0) &&
                ((darkTextFlag1 and 2) == 2) != ((darkTextFlag2 and 2) == 2)
            
            // Dark text is recomputed only in automatic mode 0 and only when bit 0 differs between
            // the old and new flags.
            val needsDarkTextUpdate = prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0) == 0 && 
                ((darkTextFlag1 and 1) == 1) != ((darkTextFlag2 and 1) == 1)
            
            val isColorScheme = !DebugFlags.dynamicColorEnabled && !isShuttingDown
            
            // The trailing check means a dark-text change alone still attaches the source, except
            // while isShuttingDown.
            val shouldAttach = (isColorScheme || needsDarkTextUpdate) && !isShuttingDown
            
            // The new palette is stored before updateColorPalette, applyNightMode and
            // applyDarkTextMode run, because each of them reads it back through
            // getWallpaperColorPalette.
            val editor = prefs.edit()
            if (newPalette != palette) {
                editor.putString(
                    "dralalio.launcher.key.WALLPAPER_COLOR_PALETTE",
                    json.encode(WallpaperColorPalette.serializer(), newPalette)
                )
            }
            editor.apply()
            
            // Passing true stops updateColorPalette from attaching and emitting its own
            // style-change event.
            updateColorPalette(isShuttingDown || isColorScheme)
            
            if (needsNightModeUpdate) {
                applyNightMode()
            }
            
            if (needsDarkTextUpdate) {
                applyDarkTextMode(prefs.getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0))
            }
            
            if (shouldAttach) {
                wallpaperSource.attach(scope)
            }
            
            val isWallpaperChanged = result.wallpaperChanged
            
            // Only an activity that is not a HomeActivity is refreshed here.
            if (isColorScheme) {
                (wallpaperSource.awaitActivity().get() as ActivityContext?)?.let { activity ->
                    if (activity !is HomeActivity) {
                        activity.refresh()
                    }
                }
            }
            
            // The wallpaper ids and reference color are written only after the UI work above has
            // finished.
            val prefsEditor = task.prefs.edit()
            if (result.wallpaperIdChanged) {
                prefsEditor.putInt("dralalio.launcher.key.WALLPAPER_ID_PREVIOUS", result.previousWallpaperId)
                prefsEditor.putInt("dralalio.launcher.key.WALLPAPER_ID", result.wallpaperId)
            }
            if (result.referenceColorChanged) {
                prefsEditor.putInt("dralalio.launcher.key.MATERIAL_YOU_PALETTE_REFERENCE_COLOR", result.referenceColor)
            }
            prefsEditor.apply()
            
            if (isWallpaperChanged) {
                Analytics.logEvent(eventContext, "wallpaper_changed")
            }
        }
    }
    
    /**
     * Picks one of four styles from two flags, useBlackAsDarkTheme and isDarkText, both read from
     * themeHolder.owner.
     */
    fun getBaseThemeStyle(): Int {
        val wtd = (themeHolder.owner as WallpaperThemeManager)
        return if (wtd.useBlackAsDarkTheme) {
            if (wtd.isDarkText) {
                R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
            } else {
                R.style.BaseHomeTheme_Extras_Colors_Black
            }
        } else {
            if (wtd.isDarkText) {
                R.style.BaseHomeTheme_Extras_Colors_DarkText
            } else {
                R.style.BaseHomeTheme_Extras_Colors
            }
        }
    }
    
    /**
     * Modes 1 and 2 force night off and on. In modes 0 and 3 night is forced on only when bit 1 of
     * the wallpaper flags is set, and in mode 0 additionally only without materialYou. Example:
     * mode 0, materialYou off, flags 2 gives MODE_NIGHT_YES, while flags 0 gives follow-system or
     * NO.
     */
    fun applyNightMode() {
        val darkBgMode = getDarkBackgroundMode()
        val nightMode = when (darkBgMode) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            0, 3 -> {
                if ((DebugFlags.materialYouEnabled && darkBgMode != 3) || 
                    (getWallpaperColorPalette().flags and 2) != 2) {
                    if (DebugFlags.hasSystemDarkTheme) {
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    } else {
                        AppCompatDelegate.MODE_NIGHT_NO
                    }
                } else {
                    AppCompatDelegate.MODE_NIGHT_YES
                }
            }
            else -> throw SwitchCaseException(darkBgMode)
        }
        
        // This sets the process-wide AppCompat default.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }
    
    fun updateColorPalette(newColorScheme: Boolean) {
        // 0 means no override, so the accent then comes from the wallpaper palette.
        val themeColorOverride = prefs.getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0)
        
        val accentPrimary = if (themeColorOverride == 0) {
            DynamicColorResolver.resolveAccent(context, getWallpaperColorPalette())
        } else {
            themeColorOverride
        }
        
        val isDarkMode = isDarkText
        
        // The first palette color is the accent with its chroma and lightness adjusted. The rest
        // of the palette and the style id are derived from it.
        val neutral1_1000 = ColorMath.fromArgb(accentPrimary)
            .withChroma(0.17)
            .mapLightness(HueRange(0.2, 1.0))
            .toArgb()
        
        val accentSecondary = ColorIntHolder(neutral1_1000).toneArgb()
        
        val accent1_1000 = ColorMath.fromArgb(accentPrimary)
        // With dark text the accent only gets chroma 0.22. Otherwise its lightness is mapped into
        // 0 to 0.25 and its chroma set to 0.1.
        val neutral1_0000 = (if (isDarkMode) {
            accent1_1000.withChroma(0.22)
        } else {
            accent1_1000
                .mapLightness(HueRange(0.0, 0.25))
                .withChroma(0.1)
        }).toArgb()
        
        val accentSecondaryTemp = ColorMath.fromArgb(neutral1_1000)
        val isGrayscale = accentSecondaryTemp.fitsSrgbChroma()
        
        // Style ids select the tint theme in createThemedContext (0 dynamic, 9 grayscale, others by hue)
        val paletteStyleFlags = run {
            if (DebugFlags.dynamicColorEnabled) {
                val dynamicColor = ColorMath.fromArgb(
                    ColorResolver.resolve(context, android.R.color.system_accent1_500)
                )
                if (dynamicColor.fitsSrgbChroma()) {
                    return@run 0
                }
                if (isGrayscale) {
                    return@run 9
                }
                val hueDiff = dynamicColor.hue - accentSecondaryTemp.hue
                // This is the circular hue distance scaled to 0 to 1. Example: hues 350 and 10
                // differ by 340, min(20, 340) is 20, and 20 / 180 ≈ 0.111, which is not below
                // 0.063 (about 11.3 degrees), so the hue buckets decide.
                val normalizedDiff = Math.min(360.0 - Math.abs(hueDiff), Math.abs(hueDiff)) / 180.0
                if (normalizedDiff < 0.063) {
                    return@run 0
                }
            }
            
            if (!isGrayscale) {
                // Despite the array name, rgbToHsl fills it and index 0 is the hue in degrees.
                val hsv = FloatArray(3)
                ColorConverter.rgbToHsl(neutral1_1000, hsv)
                val hue = hsv[0].toDouble()
                // Hue buckets map to tint ids. Example: hue 200 gives 5, the light blue tint. Hues
                // of 330 and above wrap to 2, the same red as below 20.
                when {
                    hue < 20.0 -> 2
                    hue < 44.5 -> 1
                    hue < 71.0 -> 8
                    hue < 131.0 -> 7
                    hue < 186.5 -> 6
                    hue < 215.0 -> 5
                    hue < 261.0 -> 4
                    hue < 330.0 -> 3
                    else -> 2
                }
            } else {
                9
            }
        }

        val newPalette = ColorPalette(
            neutral1_1000,
            accentSecondary,
            neutral1_0000,
            paletteStyleFlags
        )
        
        // The palette is rewritten on every call, even when unchanged.
        val prefsEditor = prefs.edit()
        prefsEditor.putString(
            "dralalio.launcher.key.THEME_COLOR_PALETTE",
            json.encode(ColorPalette.serializer(), newPalette)
        )
        prefsEditor.apply()
        
        // This compares against paletteState before it is replaced at the next step. Moving that
        // assignment earlier would hide the style change and skip the event.
        if (!newColorScheme && paletteStyleFlags != getColorPalette().style) {
            wallpaperSource.attach(scope)
            wallpaperSource.emit(ThemeEvent(2, null))
        }
        
        if (paletteState.value != newPalette) {
            paletteState.value = newPalette
        }
        
        val iterator = listeners.items.indices.reversed().iterator()
        while (iterator.hasNext()) {
            val index = iterator.next()
            val listener = listeners.items[index] as ThemeRefreshListener
            listener.onColorPaletteChanged()
        }
    }
    
    /**
     * Only these two keys are handled. An override change recomputes the palette and may emit the
     * style event.
     */
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences,
        key: String?
    ) {
        if (key == "dralalio.launcher.key.SHIFT_WALLPAPER") {
            shiftWallpaper = preferences.getBoolean("dralalio.launcher.key.SHIFT_WALLPAPER", false)
        } else if (key == "dralalio.launcher.key.THEME_COLOR_OVERRIDE") {
            updateColorPalette(false)
        }
    }
    
    /**
     * Any action other than the two listed is ignored.
     */
    override fun onReceive(intent: Intent, action: String) {
        if (action != "android.intent.action.WALLPAPER_CHANGED") {
            if (action != "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED") {
                return
            }
        }
        // Without wallpaper color callbacks, a listed broadcast forces a palette update.
        if (!DebugFlags.hasWallpaperColors) {
            launchThemeUpdate(true)
            return
        }
        throw IllegalStateException("Check failed.")
    }
    
    /**
     * Maps style ids 0 to 9 to tint themes, matching the buckets in updateColorPalette. Any other
     * id throws.
     */
    fun createThemedContext(context: Context): ContextThemeWrapper {
        val palette = (themeHolder.owner as WallpaperThemeManager).getColorPalette()
        
        val themeResId = when (palette.style) {
            0 -> {
                if (DebugFlags.dynamicColorEnabled) {
                    R.style.MaterialYou
                } else {
                    R.style.MaterialYouIndigoTint
                }
            }
            1 -> R.style.MaterialYouOrangeTint
            2 -> R.style.MaterialYouRedTint
            3 -> R.style.MaterialYouPurpleTint
            4 -> R.style.MaterialYouIndigoTint
            5 -> R.style.MaterialYouLightBlueTint
            6 -> R.style.MaterialYouTealTint
            7 -> R.style.MaterialYouLightGreenTint
            8 -> R.style.MaterialYouYellowTint
            9 -> R.style.MaterialYouGrayscale
            else -> throw SwitchCaseException(palette.style)
        }
        
        return ContextThemeWrapper(context, themeResId)
    }
    
    fun createDisplayContext(isDark: Boolean): ThemedContext {
        val themedContext = createThemedContext(context)
        val config = Configuration()
        // 32 and 16 are Configuration.UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO.
        val uiMode = if (isDark) 32 else 16
        
        config.setTo(context.resources.configuration)
        // 48 is UI_MODE_NIGHT_MASK, so only the night bits are replaced. Example: a uiMode of 0x11
        // with isDark true becomes 0x21.
        config.uiMode = uiMode or (config.uiMode and 48.inv())
        themedContext.applyOverrideConfiguration(config)
        
        return ThemedContext(themedContext, getBaseThemeStyle())
    }
    
    /**
     * Throws ClassCastException if paletteState holds any other type.
     */
    fun getColorPalette(): ColorPalette =
        paletteState.value as ColorPalette
    
    companion object
}
