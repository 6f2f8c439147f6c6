/*
 * Keeps the selected icon pack in step with package changes, theme and wallpaper events, and
 * configuration state, and asks the icon refresher to reload when one of these could change how
 * icons look. The constructor registers this object with the app monitor, the config state holder,
 * the theme event source, the coroutine holder and the user stats reader. It then runs an initial
 * refresh and some startup checks. Several handlers read the pack name from the pack source and
 * branch on whether ThemeItemFactory.isNldKey accepts it. Plain reloads go through
 * triggerIconReload, while refreshIconPack and package deletion launch background tasks on the
 * shared scope.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import dralalio.launcher.theming.WallpaperThemeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Helper class to provide theming icon support
 */
public final class ThemedIconController extends LauncherNode implements PackagesListener, ThemeRefreshListener, ThemeEventListener {

    /**
     * Read through PackNameSource for both the current pack name and its stored packVersion.
     */
    public final IconPackSource iconPackSource;
    public final IconRefresher iconRefresher;
    public final SharedPreferences prefs;
    public final RemoteConfigReader remoteConfig;
    public final ConfigStateProvider iconPackState;
    public final ThemeEventBus themeEvents;
    public final HelpLinks versionCounter;
    public final TaskScope scope;

    public ThemedIconController(Context context, IconPackSource iconPackSource, IconRefresher iconRefresher, SharedPreferences prefs, RemoteConfigReader remoteConfig, ConfigStateProvider iconPackState, ThemeEventBus themeEvents, HelpLinks versionCounter, TaskScope scope, CoroutineScopeHolder planDispatchers, UserStatsReader appLaunchListener, BadgeManager badgeStateProvider, AppContext LauncherAppMonitor) {
        super(new int[0], false);
        this.iconPackSource = iconPackSource;
        this.iconRefresher = iconRefresher;
        this.prefs = prefs;
        this.remoteConfig = remoteConfig;
        this.iconPackState = iconPackState;
        this.themeEvents = themeEvents;
        this.versionCounter = versionCounter;
        this.scope = scope;
        ((AppMonitor) LauncherAppMonitor).addListener(this);

        // Applies the current config state once before subscribing, which goes through
        // refreshIconPack; later state changes arrive through onConfigChanged.
        onConfigChanged(((ConfigStateHolder) iconPackState).getState());
        ((ConfigStateHolder) iconPackState).listeners.add(this);

        ((WallpaperThemeManager) badgeStateProvider).themeEvents.addListener(this);

        refreshIconPack();

        ((CoroutineScopeHolderImpl) planDispatchers).listeners.addListener(this);

        ((UserStatsReaderImpl) appLaunchListener).listener = this;

        // On Samsung devices, observe the system setting for the theme icon pack
        DeviceInfo.Companion.getClass();
        // The observer is registered only when the manufacturer check matches, and a failure is
        // reported rather than thrown, so construction still completes.
        if (core.DeviceInfo.isManufacturer("samsung")) {
            Uri themeUri = Settings.System.getUriFor("current_sec_appicon_theme_package");

            if (themeUri != null) try {
                // notifyForDescendants is false, so only that exact setting URI is observed; the
                // observer is given this controller and the code 1.
                context.getContentResolver().registerContentObserver(themeUri, false, new ContentChangeObserver(1, this));
            } catch (Exception e) {
                ErrorReporter.report(e, "Failed to register observer for Samsung theme icon pack");
            }
        }

        // Reload when the remote similar apps version differs from the cached one
        String iconPackId = ((PackNameSource) this.iconPackSource).getPackName();
        // Both startup checks run only for a non-null pack name that passes isNldKey; other packs
        // skip the version comparison and the selection check.
        if (iconPackId != null) {
            if (ThemeItemFactory.isNldKey(iconPackId)) {
                // A missing cached value reads as -1, so any remote version differs and forces a
                // reload; for example, cached 3 with remote 4 reloads, cached 3 with remote 3 does
                // not, and a null remote value skips the check.
                int similarAppsVersion = this.prefs.getInt("dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION", -1);
                Integer remoteNewVersion = this.remoteConfig.getInt("similar_apps_version");
                if (remoteNewVersion != null && similarAppsVersion != remoteNewVersion)
                    triggerIconReload();

                // Without a selection for this pack, revert to the default pack
                SelectionHolder.Companion.getClass();
                // A null parse result clears the pack name before the reload is requested; this
                // can follow the version-triggered reload above, so one constructor run can make
                // two requests.
                SelectionHolder selection = SelectionParser.parse(iconPackId);
                if (selection == null) {
                    ((PackNameSource) this.iconPackSource).setPackName(null);
                    triggerIconReload();
                }
            }
        }
    }

    /**
     * Launches a ReloadTask on the shared scope only when the config state is not suspended and
     * the pack name is non-null and passes isNldKey; otherwise it does nothing.
     */
    public final void refreshIconPack() {
        if (!((ConfigStateHolder) iconPackState).getState().suspended) {
            String iconPack = ((PackNameSource) iconPackSource).getPackName();
            if (iconPack != null) {
                    if (ThemeItemFactory.isNldKey(iconPack)) {
                    CoroutineLauncher.launch(scope, null, new ReloadTask(this, null), 3);
                }
            }
        }
    }

    /**
     * Every direct reload in this class goes through this single call with the fixed argument 2.
     */
    public final void triggerIconReload() {
        iconRefresher.requestRefresh(2);
    }

    /**
     * Reloads when the pack name is null, when the name is in the wallpaper-dependent list, or
     * when it passes isNldKey; only a named pack that fails both tests returns without reloading.
     */
    @Override
    public final void checkWallpaperDependentPack() {
        String iconPack = ((PackNameSource) iconPackSource).getPackName();
        if (iconPack != null) {
            // A remote list replaces the built-in one completely; the defaults apply only when the
            // remote config returns null, so a remote empty list leaves only isNldKey packs
            // reloading.
            List<String> dependentPacks = remoteConfig.getList("wallpaper_dependent_icon_packs");

            if (dependentPacks == null) {
                String[] defaultPacks = new String[]{"app.lawnchair.lawnicons", "arz.android.coralyou", "com.robinexample.myd", "com.alexsample.arcticons.you", "com.alexsample.arcticons.you.play", "com.jordanexample.itinted", "com.jordanexample.onemax.you", "com.jordanexample.oneyoupro", "com.italiano.simplyadaptive", "com.italiano.simplyyou", "com.jndapp.adaptive.linex.iconpack", "com.jndapp.adaptive.material.you.iconpack", "com.jndapp.lux.adaptive.iconpack", "com.chrisexample.epik", "com.chrisexample.saga", "com.chrisexample.toonish", "com.johndoe.imaterial.icons", "com.johndoe.imaterial.light", "com.johndoe.oneyou.accent", "com.johndoe.oneyou.icons", "com.johndoe.oneyou.themed", "com.johndoe.pix.linear.dark", "com.johndoe.pix.linear.you", "com.johndoe.pix.material.color", "com.johndoe.pix.material.dark", "com.johndoe.pix.material.you.dark", "com.johndoe.pix.material.you.iconpack", "dev.chrisexample.nyon.material", "dev.taylorexample.nam", "dev.taylorexample.nothingmaterialyou", "iconpack.onsurface.monet", "iconpack.onsurface.monet.dark", "iconpack.onsurface.monet.light", "one4studio.iconpack.caelusadaptive", "one4studio.iconpack.veramaterialyou", "janedoe.lavien.foryou", "janedoe.lavien.foryou.outline", "janedoe.lavien.lines.monet", "janedoe.lavien.shady.you"};
                dependentPacks = ArrayUtils2.asList(defaultPacks);
            }

            if (!dependentPacks.contains(iconPack)) {
                    if (!ThemeItemFactory.isNldKey(iconPack))
                    return;
            }
        }
        triggerIconReload();
    }

    /**
     * Pack data updates are ignored; reloads come from package, theme and config events.
     */
    @Override
    public final void onPackDataUpdated(ResumableSink BitmapItem, List list, List itemList, List selectedItemList, List itemlist1, boolean refresh) {
    }

    /**
     * Only entries that are AppVoteItem instances are acted on in either set; entries of other
     * types are skipped.
     */
    @Override
    public final void onPackagesUpdated(Set toSyn, Set change, Set deleted) {
        PackNameSource iconPackSource = (PackNameSource) this.iconPackSource;
        String iconPack = iconPackSource.getPackName();

        // Parse change to see if there's any update
        for (BaseIconLoader i : (Set<BaseIconLoader>) change) {
            // Only the first changed entry whose package matches the current pack is examined, and
            // the break ends the loop whether or not its version was newer.
            if (i instanceof AppVoteItem && Equality.areEqual(((AppVoteItem) i).key.packageName, iconPack)) {
                AppVoteItem ic = (AppVoteItem) i;
                long oldVersion = ((Number) iconPackSource.packVersion.getValue()).longValue();
                long newVersion = ic.versionCode;
                // The stored version only moves upward: stored 12 and incoming 15 stores 15 and
                // reloads, while incoming 12 or 10 leaves it unchanged with no reload.
                if (newVersion > oldVersion) {
                    iconPackSource.packVersion.setValue(newVersion);
                    triggerIconReload();
                }
                break;
            }
        }

        // Unlike the change loop, every deleted entry is scanned. A deleted current pack clears
        // the name and reloads, and any entry with the flag bit set is also queued.
        if (!deleted.isEmpty()) {
            List<String> updatePacknamePks = new ArrayList<>(1);

            for (BaseIconLoader i : (Set<BaseIconLoader>) deleted) {
                if (i instanceof AppVoteItem) {
                    if (Equality.areEqual(((AppVoteItem) i).key.packageName, iconPack)) {
                        // Remove the package name and refresh to default icon for deleted icon pack
                        iconPackSource.setPackName(null);
                        triggerIconReload();
                    }
                    // Collect deleted packages that carry the 0x20000 flag
                    if ((((AppVoteItem) i).flags & 0x20000L) == 131072L) {
                        // The mask and the compared value are the same single bit, so the test
                        // holds only when that bit is set.
                        updatePacknamePks.add(((AppVoteItem) i).key.packageName);
                    }
                }
            }

            if (!updatePacknamePks.isEmpty()) {
                // One ReloadPackagesTask covers all collected names together and is launched only
                // when at least one was found.
                CoroutineLauncher.launch(scope, null, new ReloadPackagesTask(this, updatePacknamePks, null), 3);
            }
        }
    }

    /**
     * Reloads only for a pack accepted by isNldKey whose parsed selection is non-null and marked
     * themeDependent; every other pack, including a null name, is left alone.
     */
    @Override
    public final void onThemeChanged() {
        String iconPack = ((PackNameSource) iconPackSource).getPackName();
        if (iconPack == null) return;
        // If theme is changed, reload only the NLD icon pack
        if (ThemeItemFactory.isNldKey(iconPack)) {
            SelectionHolder.Companion.getClass();
            SelectionHolder selection = SelectionParser.parse(iconPack);
            if (selection != null && selection.themeDependent) triggerIconReload();
        }
    }

    /**
     * Defers to refreshIconPack, which re-reads the state from the holder rather than using the
     * argument.
     */
    @Override
    public final void onConfigChanged(ConfigState BitmapItem) {
        refreshIconPack();
    }

    /** The wallpaper's colours changed: packs that follow them reload. */
    @Override
    public final void onColorPaletteChanged() {
        // Goes through the wallpaper-dependent check, which also reloads when no pack is named.
        checkWallpaperDependentPack();
    }

    /** The system switched between light and dark mode: packs that follow it reload. */
    @Override
    public final void onDarkModeChanged() {
        // Shares onThemeEvent's path, so a light or dark switch uses the same pack rules as a
        // theme event.
        onThemeEvent();
    }

    /** The text colour mode does not change the icons. */
    @Override
    public final void onDarkTextChanged() {
    }

    /**
     * Reloads without looking at the current pack.
     */
    @Override
    public final void onThemeRefresh() {
        triggerIconReload();
    }

    /**
     * Packs passing isNldKey get the same themeDependent check as onThemeChanged, and other packs
     * reload only if they are named in the dark-mode list; unlike checkWallpaperDependentPack, a
     * null pack name triggers nothing.
     */
    @Override
    public final void onThemeEvent() {
        String iconPackName = ((PackNameSource) iconPackSource).getPackName();
        if (iconPackName != null) {
            if (ThemeItemFactory.isNldKey(iconPackName)) {
                SelectionHolder.Companion.getClass();
                SelectionHolder selection = SelectionParser.parse(iconPackName);
                if (selection != null && selection.themeDependent) triggerIconReload();
            } else {
                // As with the wallpaper list, a null remote result selects the built-in defaults,
                // while a remote empty list means no pack outside isNldKey reloads here.
                List<String> darkModePacks = remoteConfig.getList("dark_mode_dependent_icon_packs");

                if (darkModePacks == null) {
                    String[] defaultPacks = new String[]{"app.lawnchair.lawnicons", "arz.android.coralyou", "com.robinexample.myd", "com.robinexample.myld", "com.alexsample.arcticons.daynight", "com.alexsample.arcticons.you", "com.alexsample.arcticons.you.play", "com.jordanexample.itinted", "com.jordanexample.onemax.you", "com.italiano.simplyadaptive", "com.italiano.simplyyou", "com.jndapp.adaptive.linex.iconpack", "com.jndapp.adaptive.material.you.iconpack", "com.chrisexample.epik", "com.chrisexample.saga", "com.johndoe.oneyou.accent", "com.johndoe.oneyou.icons", "com.johndoe.oneyou.themed", "com.johndoe.pix.material.mono", "com.johndoe.pix.material.you.dark", "com.johndoe.pixminimal.iconpack", "dev.chrisexample.nyon.material", "dev.taylorexample.nam", "dev.taylorexample.nothingadaptive", "dev.taylorexample.nothingmaterialyou", "iconpack.onsurface.monet", "one4studio.iconpack.caelusadaptive", "one4studio.iconpack.veramaterialyou", "janedoe.lavien.black.white", "janedoe.lavien.lines.monet"};
                    darkModePacks = ArrayUtils2.asList(defaultPacks);
                }

                // Membership is an exact string match on the full package name.
                if (darkModePacks.contains(iconPackName)) {
                    triggerIconReload();
                }
            }
        }
    }
}
