/*
 * Runs one numbered step of the launcher's preference migrations. invoke takes a TaskContinuation,
 * builds a fresh PreferenceMigration with the same step number and that continuation, and calls
 * invokeSuspend on it with VoidResult.INSTANCE, returning that same instance. invokeSuspend
 * switches on taskId. Each branch checks the incoming result first, then does one of three things:
 * edits the SharedPreferences held in settings, deletes a cached or stored file, or resolves
 * collaborators from the root DependencyScope and changes their state. No branch waits, so each
 * step finishes inside the one call. Preference writes go through Editor.apply, which updates
 * memory at once and writes to disk asynchronously.
 */
package app.core;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import dralalio.launcher.niagarald.LauncherController;

import java.io.File;

/**
 * One step of the launcher's preference migrations; {@code taskId} selects which step runs.
 */
public final class PreferenceMigration extends SuspendTask implements SingleArgFunction {
    /**
     * Selects the migration step: 0..27 each have their own branch in invokeSuspend, and any other
     * value runs the final step, which rewrites the changelog version code.
     */
    public final int taskId;
    /**
     * Supplies the SharedPreferences that every preference step edits, and the Android Context
     * used for the package manager in step 3, the cache directory in step 11 and the files
     * directory in step 12.
     */
    public final LauncherSettingsContext settings;

    /**
     * Stores the step number and settings, and hands the continuation to SuspendTask; invoke
     * builds each fresh task through this constructor and passes its own settings, so the copy
     * edits the same preferences.
     */
    public PreferenceMigration(LauncherSettingsContext settings, TaskContinuation continuation, int taskId) {
        super(1, continuation);
        this.taskId = taskId;
        this.settings = settings;
    }

    /**
     * Runs the step chosen by taskId and returns VoidResult.INSTANCE from every branch. Values
     * outside 0..27, including the 28 that invoke's default branch passes, fall to the default
     * branch. Every branch calls ResultChecks.throwOnFailure before touching any state, so a
     * failed incoming result stops the step before anything is written.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (taskId) {
            case 0:
                {
                    ResultChecks.throwOnFailure(result);
                    // Removing a key that is absent has no effect in SharedPreferences, so this
                    // step needs no contains check first.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.WEATHER_ALLOW_LEGACY");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 1:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // Reading with a default of false means a missing key counts as off and stays
                    // missing; only a stored true gets rewritten to false.
                    if (settings.preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)) {
                        ConcatHelper.putBoolean(settings.preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                    }
                    return VoidResult.INSTANCE;
                }
            case 2:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // Swapping only makes sense while there is a widget to swap with
                    if (settings.preferences.getBoolean("dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
                            && ((AppContextImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(AppContext.class), null, null)).widgetItems.items.isEmpty()) {
                        // Both conditions must hold: the swap flag reads true and the AppContext
                        // widget item list is empty. A user with at least one widget keeps the
                        // setting as it was.
                        ConcatHelper.putBoolean(settings.preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                    }
                    return VoidResult.INSTANCE;
                }
            case 3:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // Both wallpaper colour keys are removed through one editor, so a single apply
                    // drops them together.
                    SharedPreferences.Editor editor = settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_COLOR_UNDERNEATH_WHITE_TEXT");
                    editor.remove("dralalio.launcher.key.WALLPAPER_IS_PRIMARY_TEXT_COLOR_LIGHT");
                    editor.apply();
                    // The stopwatch store is seeded with the package's first install time, so its
                    // start time reflects installation rather than the moment this step runs.
                    StopwatchStore store = (StopwatchStore) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(StopwatchStore.class), null, null);
                    PackageInfo info = PackageInfos.getPackageInfo(settings.context.getPackageManager(), "dralalio.launcher");
                    // If the package lookup returns null, the current wall-clock time is used
                    // instead, so the store always receives a value.
                    long firstInstallTime = info != null ? info.firstInstallTime : System.currentTimeMillis();
                    StopwatchStoreImpl storeImpl = (StopwatchStoreImpl) store;
                    DelegatedProperty startTimeProperty = StopwatchStoreImpl.delegatedProperties[0];
                    storeImpl.startTime.set(firstInstallTime);
                    SettingsWriterImpl writer = (SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(SettingsWriter.class), null, null);
                    // Each updateFlag call pairs a boolean with a single-bit long mask (128 is
                    // 2^7, 8 is 2^3). Here the boolean is true exactly when the home-search
                    // preference is false. A missing key reads as true, so a fresh install passes
                    // false.
                    writer.updateFlag(!writer.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true), 128L);
                    // Passes true for mask 8 when the AppContext hidden-apps list holds at least
                    // one item, and false when it is empty.
                    writer.updateFlag(!((AppContextImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(AppContext.class), null, null)).hiddenApps.items.isEmpty(), 8L);
                    // The remaining masks get fixed values whatever the current state is: mask 32
                    // receives false, while masks 64, 16, 512 and 256 receive true.
                    writer.updateFlag(false, 32L);
                    writer.updateFlag(true, 64L);
                    writer.updateFlag(true, 16L);
                    writer.updateFlag(true, 512L);
                    writer.updateFlag(true, 256L);
                    return VoidResult.INSTANCE;
                }
            case 4:
                {
                    ResultChecks.throwOnFailure(result);
                    // Drops one obsolete key with no condition; as in step 0, an absent key makes
                    // the remove a no-op.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.KEY_ATLEAST_NOUGAT_MR1_v2");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 5:
                {
                    // Resolves the user-stats reader and marks it active; this step reads and
                    // writes no preference in settings.
                    ResultChecks.throwOnFailure(result);
                    ((UserStatsReaderImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(UserStatsReader.class), null, null)).setActive(true);
                    return VoidResult.INSTANCE;
                }
            case 6:
                {
                    ResultChecks.throwOnFailure(result);
                    // The writer is resolved up front, but it is used only when the weather
                    // locator reports it is configured, and then only mask 1024 receives true.
                    SettingsWriterImpl writer = (SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(SettingsWriter.class), null, null);
                    if (((WeatherLocatorImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(WeatherLocator.class), null, null)).isConfigured()) {
                        writer.updateFlag(true, 1024L);
                    }
                    // The locator is resolved again here. A refresh happens only when a location
                    // is stored and the dynamic-location key is not true; a missing dynamic key
                    // counts as static.
                    WeatherLocatorImpl weatherLocator = (WeatherLocatorImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(WeatherLocator.class), null, null);
                    if (weatherLocator.getLocation() != null
                            && !weatherLocator.preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false)) {
                        weatherLocator.refresh();
                    }
                    return VoidResult.INSTANCE;
                }
            case 7:
                {
                    ResultChecks.throwOnFailure(result);
                    // Both icon-related keys go into the same editor and are removed with one
                    // apply.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.USE_ROUND_ICONS");
                    editor.remove("dralalio.launcher.key.BP_APP_SHORTCUTS_INITIALIZED");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 8:
                {
                    ResultChecks.throwOnFailure(result);
                    // When the scheduled feature is inactive, mask 2048 receives true. Step 14
                    // passes false for the same mask when the Host is disabled, so when both
                    // conditions hold, the order these two steps run in decides the final value.
                    if (!((ScheduledFeatureImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(ScheduledFeature.class), null, null)).isActive()) {
                        ((SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                                .resolve(TypeTokens.of(SettingsWriter.class), null, null)).updateFlag(true, 2048L);
                    }
                    return VoidResult.INSTANCE;
                }
            case 9:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // The contains check only avoids opening an editor when the key is already
                    // gone; the stored outcome is the same either way.
                    if (settings.preferences.contains("dralalio.launcher.key.SHOW_AM_PM")) {
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        editor.remove("dralalio.launcher.key.SHOW_AM_PM");
                        editor.apply();
                    }
                    return VoidResult.INSTANCE;
                }
            case 10:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // Same pattern as step 9: the icon-size key is removed only when present.
                    if (settings.preferences.contains("dralalio.launcher.key.ICON_SIZE_TYPE")) {
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        editor.remove("dralalio.launcher.key.ICON_SIZE_TYPE");
                        editor.apply();
                    }
                    return VoidResult.INSTANCE;
                }
            case 11:
                {
                    ResultChecks.throwOnFailure(result);
                    // Targets an entry named weather directly under the app cache directory.
                    // File.delete returns false instead of throwing when it cannot remove the
                    // entry, and that value is ignored. Only a SecurityException from exists or
                    // delete is caught and logged.
                    File cache = new File(this.settings.context.getCacheDir(), "weather");
                    try {
                        if (cache.exists()) {
                            // noinspection ResultOfMethodCallIgnored
                            cache.delete();
                        }
                    } catch (SecurityException e) {
                        ErrorReporter.logThrowable(e);
                    }
                    return VoidResult.INSTANCE;
                }
            case 12:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // The font file is deleted only when the custom font key exists. The catch
                    // logs any exception and falls through, so the key is still removed from
                    // preferences even if the file deletion threw.
                    if (settings.preferences.contains("dralalio.launcher.key.CUSTOM_FONT_NAME")) {
                        try {
                            File out = new File(settings.context.getFilesDir(), "launcher_font.ttf");
                            if (out.exists()) {
                                // noinspection ResultOfMethodCallIgnored
                                out.delete();
                            }
                        } catch (Exception e) {
                            ErrorReporter.logException(e);
                        }
                        SharedPreferences.Editor editor = settings.preferences.edit();
                        editor.remove("dralalio.launcher.key.CUSTOM_FONT_NAME");
                        editor.apply();
                    }
                    // This part runs whether or not the font key existed. The coin config is reset
                    // only when its day count is exactly 1 and it reports enabled for the key
                    // stored in its state details; for example, a day count of 2 skips the reset.
                    DependencyScope rootScope = (DependencyScope) DependencyContext.get().scopes.rootScope;
                    TypeToken coinConfigType = TypeTokens.of(CoinConfig.class);
                    CoinConfigImpl coinConfig = (CoinConfigImpl) rootScope.resolve(coinConfigType, null, null);
                    if (coinConfig.getDayCount() == 1) {
                        CoinState state = coinConfig.state;
                        if (coinConfig.isEnabled(state.details.key)) {
                            coinConfig.reset();
                        }
                    }
                    return VoidResult.INSTANCE;
                }
            case 13:
                {
                    ResultChecks.throwOnFailure(result);
                    // An active scheduled feature is updated with a fresh StateSnapshot.current();
                    // an inactive one is left untouched.
                    ScheduledFeatureImpl feature = (ScheduledFeatureImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(ScheduledFeature.class), null, null);
                    if (feature.isActive()) {
                        feature.update(StateSnapshot.current());
                    }
                    return VoidResult.INSTANCE;
                }
            case 14:
                {
                    ResultChecks.throwOnFailure(result);
                    // The forced-locale key is removed on every run, before the Host check below
                    // decides anything.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.FORCED_LOCALE");
                    editor.apply();
                    // Passes false for mask 2048 only when the Host reports it is disabled; an
                    // enabled Host leaves the mask as it was.
                    if (!((HostImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(Host.class), null, null)).isEnabled()) {
                        ((SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                                .resolve(TypeTokens.of(SettingsWriter.class), null, null)).updateFlag(false, 2048L);
                    }
                    return VoidResult.INSTANCE;
                }
            case 15:
                {
                    ResultChecks.throwOnFailure(result);
                    // Removes one cached key with no condition and no other side effect.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 16:
                {
                    ResultChecks.throwOnFailure(result);
                    // Removes one counter key with no condition; an absent key makes this a no-op.
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.HIGH_USAGE_COUNT");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 17:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    SettingsWriterImpl writer = (SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(SettingsWriter.class), null, null);
                    // Reads the writer's controller state. A null holder and a holder with a null
                    // value both count as absent; only a present value passes true for mask 65536.
                    SnapshotHolder state = ((LauncherController) writer.controller).currentState();
                    if ((state != null ? state.value : null) != null) {
                        writer.updateFlag(true, 65536L);
                    }
                    // The two wallpaper text and background colour keys are removed whatever the
                    // controller state was.
                    SharedPreferences.Editor editor = settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR");
                    editor.remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 18:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // The app-list emptiness is computed before the usage-breaker preference is
                    // read. The removal of the moved icon-shape marker below runs regardless of
                    // either value.
                    boolean empty = ((AppContextImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(AppContext.class), null, null)).appList.items.isEmpty();
                    SharedPreferences preferences = settings.preferences;
                    if (!empty && preferences.getBoolean("dralalio.launcher.key.ENABLE_USAGE_BREAKER", false)) {
                        ConcatHelper.putBoolean(preferences, "dralalio.launcher.key.ENABLE_USAGE_BREAKER", true);
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.remove("dralalio.launcher.key.SHOW_ICON_SHAPE_PREF_MOVED");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 19:
                {
                    ResultChecks.throwOnFailure(result);
                    LauncherSettingsContext settings = this.settings;
                    // The old analytics flag is read before the editor is opened, so its value is
                    // kept even though the key is removed below; a missing key counts as false.
                    boolean analyticsEnabled = settings.preferences.getBoolean("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED", false);
                    SharedPreferences.Editor editor = settings.preferences.edit();
                    if (analyticsEnabled) {
                        // Only a true flag becomes opt-in version 1; otherwise the new key stays
                        // unset. The old key is removed in the same apply either way.
                        editor.putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 1);
                    }
                    editor.remove("dralalio.launcher.key.ADVANCED_USAGE_ANALYTICS_ENABLED");
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
            case 20:
                {
                    // Apart from the result check, this step only passes true for mask 131072
                    // (2^17), with no condition.
                    ResultChecks.throwOnFailure(result);
                    ((SettingsWriterImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(SettingsWriter.class), null, null)).updateFlag(true, 131072L);
                    return VoidResult.INSTANCE;
                }
            case 21:
                {
                    ResultChecks.throwOnFailure(result);
                    // Both collaborators are resolved up front. The breaker is switched off only
                    // when it is enabled and the AppContext app list is empty, so a breaker that
                    // is already disabled is not written again.
                    UsageBreaker usageBreaker = (UsageBreaker) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(UsageBreaker.class), null, null);
                    AppContext appContext = (AppContext) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(AppContext.class), null, null);
                    UsageBreakerImpl breaker = (UsageBreakerImpl) usageBreaker;
                    if (breaker.isEnabled() && ((AppContextImpl) appContext).appList.items.isEmpty()) {
                        breaker.setEnabled(false);
                    }
                    return VoidResult.INSTANCE;
                }
            case 22:
                {
                    // Resets the icon-pack resolver; no preference key is read or written in this
                    // step.
                    ResultChecks.throwOnFailure(result);
                    ((IconPackResolverImpl) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(IconPackResolver.class), null, null)).reset();
                    return VoidResult.INSTANCE;
                }
            case 23:
                {
                    // Asks the DataRefresher to refresh, with no condition attached.
                    ResultChecks.throwOnFailure(result);
                    ((DataRefresher) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(DataRefresher.class), null, null)).refresh();
                    return VoidResult.INSTANCE;
                }
            case 24:
                {
                    // Performs the same refresh as step 23, so either id triggers it.
                    ResultChecks.throwOnFailure(result);
                    ((DataRefresher) ((DependencyScope) DependencyContext.get().scopes.rootScope)
                            .resolve(TypeTokens.of(DataRefresher.class), null, null)).refresh();
                    return VoidResult.INSTANCE;
                }
            case 25:
                ResultChecks.throwOnFailure(result);
                // Only devices where DeviceCapabilities.hasShortcutSupport is false get the
                // shortcuts-initialized flag cleared, and only if it currently reads true.
                if (!DeviceCapabilities.hasShortcutSupport) {
                    LauncherSettingsContext settings = this.settings;
                    if (settings.preferences.getBoolean("dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false)) {
                        ConcatHelper.putBoolean(settings.preferences, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                    }
                }
                return VoidResult.INSTANCE;
            case 26:
                ResultChecks.throwOnFailure(result);
                // Unlike step 25, this clears the shortcuts-initialized flag on every device and
                // writes without reading the flag first.
                ConcatHelper.putBoolean(this.settings.preferences, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                return VoidResult.INSTANCE;
            case 27:
                ResultChecks.throwOnFailure(result);
                // Same write as step 26: the shortcuts-initialized flag is set to false with no
                // condition.
                ConcatHelper.putBoolean(this.settings.preferences, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                return VoidResult.INSTANCE;
            default:
                {
                    // Reached for any taskId outside 0..27, including the 28 from invoke's default
                    // branch. It writes 156 under the changelog version code key in the same
                    // editor that removes that key.
                    ResultChecks.throwOnFailure(result);
                    SharedPreferences.Editor editor = this.settings.preferences.edit();
                    editor.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
                    editor.apply();
                    return VoidResult.INSTANCE;
                }
        }
    }

    /**
     * Receives the continuation as its single argument and casts it to TaskContinuation, so an
     * argument of any other type fails the cast. It then runs a fresh task with this task's id.
     * Because taskId and settings are final, this instance itself is not changed by the call.
     */
    @Override
    public final Object invoke(Object argument) {
        // Every numbered case passes exactly the id it was matched on, so the fresh task runs the
        // same invokeSuspend branch as this one would.
        int taskId = this.taskId;
        TaskContinuation continuation = (TaskContinuation) argument;
        switch (taskId) {
            case 0:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 0);
                    // VoidResult.INSTANCE is passed in as a successful result, so the failure
                    // check in invokeSuspend never throws for it, and the same instance is
                    // returned.
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 1:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 1);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 2:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 2);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 3:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 3);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 4:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 4);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 5:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 5);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 6:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 6);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 7:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 7);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 8:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 8);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 9:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 9);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 10:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 10);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 11:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 11);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 12:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 12);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 13:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 13);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 14:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 14);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 15:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 15);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 16:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 16);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 17:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 17);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 18:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 18);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 19:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 19);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 20:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 20);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 21:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 21);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 22:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 22);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 23:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 23);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 24:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 24);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 25:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 25);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 26:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 26);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            case 27:
                {
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 27);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
            default:
                {
                    // Forcing 28 here means the new task's own id also lands in the default branch
                    // of invokeSuspend.
                    PreferenceMigration task = new PreferenceMigration(settings, continuation, 28);
                    VoidResult result = VoidResult.INSTANCE;
                    task.invokeSuspend(result);
                    return result;
                }
        }
    }
}
