/*
 * Runs one of many behaviours behind a single two-argument call, picked by an integer fixed at
 * construction. For kinds 0 to 25, the first argument is a Container. Each dependency is fetched
 * with Keys.of on its class and two null extras, cast, and passed straight to a constructor. Java
 * evaluates arguments left to right, so lookups happen in constructor parameter order. The kind is
 * the only state, so one instance can be called any number of times, and each factory call builds
 * a new object.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.IOException;

// Two-argument function whose behaviour is chosen by kind: cases 0-25 build components
// from a container, the remaining cases handle a file error and click callbacks.
public final class ComponentFactory2 implements TwoArgFunction {
    /**
     * Selects the branch taken in invoke. It is final, so every call on one instance takes the
     * same branch. Negative values and values above 28 fall to the default branch.
     */
    public final int kind;

    /**
     * Any int is accepted without checking. For example, new ComponentFactory2(40) is valid and
     * behaves exactly like kind 29 or -1.
     */
    public ComponentFactory2(int kind) {
        this.kind = kind;
    }

    /**
     * The expected argument types depend on kind. Kinds 0 to 25 take a Container and a
     * ResolveContext, kind 26 a File and an IOException, kinds 27 and 28 a ViewHolder2, and the
     * rest a SurveyOptionItem. Each branch casts before doing anything else, so a mismatched
     * non-null argument fails with ClassCastException before any lookup runs.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        // Every case either returns or throws, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                Container scope = (Container) first;
                // This cast requires the second argument to be null or a ResolveContext. The
                // lookups below pass null in its place rather than this value.
                ResolveContext params = (ResolveContext) second;
                // Each cast checks the resolved object at runtime. If the container returns a
                // different type for a key, a ClassCastException is thrown here and no
                // PrivateGuard is built.
                return new PrivateGuard((WidgetHost2) scope.resolve(Keys.of(WidgetHost2.class), null, null),
                        (UserCompat) scope.resolve(Keys.of(UserCompat.class), null, null),
                        (Callback) scope.resolve(Keys.of(Callback.class), null, null),
                        (PackageCatalog) scope.resolve(Keys.of(PackageCatalog.class), null, null),
                        (BitmapCache) scope.resolve(Keys.of(BitmapCache.class), null, null),
                        (SharedPreferences) scope.resolve(Keys.of(SharedPreferences.class), null, null));
            }
            case 1: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // The results of these five lookups are not stored. The lookups still run, in this
                // order, before ReplyEmitter is created with no arguments.
                scope.resolve(Keys.of(CalculatorViewModel.class), null, null);
                scope.resolve(Keys.of(SettingsRepository.class), null, null);
                scope.resolve(Keys.of(Analytics.class), null, null);
                scope.resolve(Keys.of(WidgetHost.class), null, null);
                scope.resolve(Keys.of(OptionsBuilder.class), null, null);
                return new ReplyEmitter();
            }
            case 2: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // SheetBinding is requested here as a dependency, and kind 5 is the branch that
                // constructs a SheetBinding.
                return new DialogRepository((SheetCallbacks) scope.resolve(Keys.of(SheetCallbacks.class), null, null),
                        (LauncherItemRef) scope.resolve(Keys.of(LauncherItemRef.class), null, null),
                        (ColorScheme) scope.resolve(Keys.of(ColorScheme.class), null, null),
                        (SheetBinding) scope.resolve(Keys.of(SheetBinding.class), null, null));
            }
            case 3: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new ActionRouter((LauncherActions) scope.resolve(Keys.of(LauncherActions.class), null, null));
            }
            case 4: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // DialogRepository is requested as a dependency, and kind 2 is the branch that
                // constructs one. The other three keys are looked up after it, in parameter order.
                return new DialogArgs((DialogRepository) scope.resolve(Keys.of(DialogRepository.class), null, null),
                        (ScreenNavigator) scope.resolve(Keys.of(ScreenNavigator.class), null, null),
                        (BitmapCache) scope.resolve(Keys.of(BitmapCache.class), null, null),
                        (Scheduler) scope.resolve(Keys.of(Scheduler.class), null, null));
            }
            case 5: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // This is the largest factory here. It makes twenty-six lookups in constructor
                // order, among them ActionHandler and MenuBuilder, which kinds 18 and 19
                // construct. Reordering these arguments changes both which parameter receives
                // which value and the order in which the container is queried.
                return new SheetBinding((WidgetHost2) scope.resolve(Keys.of(WidgetHost2.class), null, null),
                        (ImportStore) scope.resolve(Keys.of(ImportStore.class), null, null),
                        (VolumeStore) scope.resolve(Keys.of(VolumeStore.class), null, null),
                        (LoggerHolder) scope.resolve(Keys.of(LoggerHolder.class), null, null),
                        (LocaleProvider) scope.resolve(Keys.of(LocaleProvider.class), null, null),
                        (PreviewRenderer) scope.resolve(Keys.of(PreviewRenderer.class), null, null),
                        (ActionHost) scope.resolve(Keys.of(ActionHost.class), null, null),
                        (Analytics) scope.resolve(Keys.of(Analytics.class), null, null),
                        (PurchaseRouter) scope.resolve(Keys.of(PurchaseRouter.class), null, null),
                        (UserCompat) scope.resolve(Keys.of(UserCompat.class), null, null),
                        (AnalyticsLogger) scope.resolve(Keys.of(AnalyticsLogger.class), null, null),
                        (SharedPreferences) scope.resolve(Keys.of(SharedPreferences.class), null, null),
                        (CoroutineScope2) scope.resolve(Keys.of(CoroutineScope2.class), null, null),
                        (Context) scope.resolve(Keys.of(Context.class), null, null),
                        (ClockRepository) scope.resolve(Keys.of(ClockRepository.class), null, null),
                        (ThemeSourceBase) scope.resolve(Keys.of(ThemeSourceBase.class), null, null),
                        (PermissionChecker) scope.resolve(Keys.of(PermissionChecker.class), null, null),
                        (ActionHandler) scope.resolve(Keys.of(ActionHandler.class), null, null),
                        (IconSizer) scope.resolve(Keys.of(IconSizer.class), null, null),
                        (ThemeChangeReceiver) scope.resolve(Keys.of(ThemeChangeReceiver.class), null, null),
                        (ProUpgradeController) scope.resolve(Keys.of(ProUpgradeController.class), null, null),
                        (Presenter) scope.resolve(Keys.of(Presenter.class), null, null),
                        (ResourceCache) scope.resolve(Keys.of(ResourceCache.class), null, null),
                        (MenuBuilder) scope.resolve(Keys.of(MenuBuilder.class), null, null),
                        (DrawerController) scope.resolve(Keys.of(DrawerController.class), null, null),
                        (BackupManager) scope.resolve(Keys.of(BackupManager.class), null, null));
            }
            case 6: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // As in kind 1, the three lookups run in order and their results are discarded
                // before ResetHandler is created with no arguments.
                scope.resolve(Keys.of(ClockRepository.class), null, null);
                scope.resolve(Keys.of(CoroutineScope2.class), null, null);
                scope.resolve(Keys.of(ResetSource.class), null, null);
                return new ResetHandler();
            }
            case 7: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // ScreenNavigator and CoroutineScope2 are also requested by kinds 4 and 5. Whether
                // those lookups return one shared instance is decided by the container, not here.
                return new GestureBinder((IconStyleMarker) scope.resolve(Keys.of(IconStyleMarker.class), null, null),
                        (ScreenNavigator) scope.resolve(Keys.of(ScreenNavigator.class), null, null),
                        (CoroutineScope2) scope.resolve(Keys.of(CoroutineScope2.class), null, null),
                        (AnalyticsLogger) scope.resolve(Keys.of(AnalyticsLogger.class), null, null));
            }
            case 8: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // CalculatorViewModel is the first key here, and kinds 20, 22 and 25 also start
                // with it.
                return new ListBinder((CalculatorViewModel) scope.resolve(Keys.of(CalculatorViewModel.class), null, null),
                        (UserCompat) scope.resolve(Keys.of(UserCompat.class), null, null),
                        (Analytics) scope.resolve(Keys.of(Analytics.class), null, null),
                        (ItemSource) scope.resolve(Keys.of(ItemSource.class), null, null),
                        (ItemFilter) scope.resolve(Keys.of(ItemFilter.class), null, null));
            }
            case 9: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new CacheInvalidator((BitmapCache) scope.resolve(Keys.of(BitmapCache.class), null, null));
            }
            case 10: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new ResourcePair((ClockRepository) scope.resolve(Keys.of(ClockRepository.class), null, null),
                        (Preferences) scope.resolve(Keys.of(Preferences.class), null, null));
            }
            case 11: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new Scheduler2((Preferences) scope.resolve(Keys.of(Preferences.class), null, null));
            }
            case 12: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // Both lookups run before the throw below. If either lookup throws, its error
                // reaches the caller instead of the ClassCastException.
                scope.resolve(Keys.of(Preferences.class), null, null);
                scope.resolve(Keys.of(CastGuard.class), null, null);
                // this definition always fails once its dependencies are resolved
                throw new ClassCastException();
            }
            case 13: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // Only Preferences is looked up, and the returned value is not passed to
                // RenderBinder.
                scope.resolve(Keys.of(Preferences.class), null, null);
                return new RenderBinder();
            }
            case 14: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // This makes twenty-three lookups, among them a Database and the framework
                // Context. Kind 25 in turn requests a HomeBinder by its class key.
                return new HomeBinder((Context) scope.resolve(Keys.of(Context.class), null, null),
                        (Database) scope.resolve(Keys.of(Database.class), null, null),
                        (ClockRepository) scope.resolve(Keys.of(ClockRepository.class), null, null),
                        (BitmapCache) scope.resolve(Keys.of(BitmapCache.class), null, null),
                        (UserCompat) scope.resolve(Keys.of(UserCompat.class), null, null),
                        (HistoryStore) scope.resolve(Keys.of(HistoryStore.class), null, null),
                        (LayoutHelper) scope.resolve(Keys.of(LayoutHelper.class), null, null),
                        (LauncherActions) scope.resolve(Keys.of(LauncherActions.class), null, null),
                        (NameResolver) scope.resolve(Keys.of(NameResolver.class), null, null),
                        (SettingsRepository) scope.resolve(Keys.of(SettingsRepository.class), null, null),
                        (NotificationStore) scope.resolve(Keys.of(NotificationStore.class), null, null),
                        (Haptics) scope.resolve(Keys.of(Haptics.class), null, null),
                        (Presenter) scope.resolve(Keys.of(Presenter.class), null, null),
                        (WebSearchSuggestions) scope.resolve(Keys.of(WebSearchSuggestions.class), null, null),
                        (Marker5) scope.resolve(Keys.of(Marker5.class), null, null),
                        (NotificationHelper) scope.resolve(Keys.of(NotificationHelper.class), null, null),
                        (Analytics) scope.resolve(Keys.of(Analytics.class), null, null),
                        (WidgetHost) scope.resolve(Keys.of(WidgetHost.class), null, null),
                        (OptionsBuilder) scope.resolve(Keys.of(OptionsBuilder.class), null, null),
                        (ItemSource) scope.resolve(Keys.of(ItemSource.class), null, null),
                        (ColorResolver) scope.resolve(Keys.of(ColorResolver.class), null, null),
                        (AnalyticsLogger) scope.resolve(Keys.of(AnalyticsLogger.class), null, null),
                        (ActivityHost) scope.resolve(Keys.of(ActivityHost.class), null, null));
            }
            case 15: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // Preferences, LoggerHolder and LocaleProvider are fetched first, and kind 19
                // opens with the same three keys in the same order.
                return new LoggerBinder((Preferences) scope.resolve(Keys.of(Preferences.class), null, null),
                        (LoggerHolder) scope.resolve(Keys.of(LoggerHolder.class), null, null),
                        (LocaleProvider) scope.resolve(Keys.of(LocaleProvider.class), null, null));
            }
            case 16: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new WellbeingBinder((WellbeingInitiativeScreen) scope.resolve(Keys.of(WellbeingInitiativeScreen.class), null, null),
                        (IconCache) scope.resolve(Keys.of(IconCache.class), null, null),
                        (ClockRepository) scope.resolve(Keys.of(ClockRepository.class), null, null),
                        (Preferences) scope.resolve(Keys.of(Preferences.class), null, null));
            }
            case 17: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new PreferencesModel((Preferences) scope.resolve(Keys.of(Preferences.class), null, null));
            }
            case 18: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // ActionHandler is also requested by kind 5 as one of its dependencies.
                return new ActionHandler((ItemSource) scope.resolve(Keys.of(ItemSource.class), null, null),
                        (PurchaseRouter) scope.resolve(Keys.of(PurchaseRouter.class), null, null),
                        (Preferences) scope.resolve(Keys.of(Preferences.class), null, null));
            }
            case 19: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // After the three keys shared with kind 15, four more are resolved. Kind 5
                // requests a MenuBuilder by key.
                return new MenuBuilder((Preferences) scope.resolve(Keys.of(Preferences.class), null, null),
                        (LoggerHolder) scope.resolve(Keys.of(LoggerHolder.class), null, null),
                        (LocaleProvider) scope.resolve(Keys.of(LocaleProvider.class), null, null),
                        (SortOrder) scope.resolve(Keys.of(SortOrder.class), null, null),
                        (CoroutineScope2) scope.resolve(Keys.of(CoroutineScope2.class), null, null),
                        (FontLoader) scope.resolve(Keys.of(FontLoader.class), null, null),
                        (NotificationStore) scope.resolve(Keys.of(NotificationStore.class), null, null));
            }
            case 20: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // WidgetBinder is requested here, but no branch of this function constructs one.
                return new SearchBinder((CalculatorViewModel) scope.resolve(Keys.of(CalculatorViewModel.class), null, null),
                        (WidgetBinder) scope.resolve(Keys.of(WidgetBinder.class), null, null),
                        (Presenter) scope.resolve(Keys.of(Presenter.class), null, null),
                        (OptionsBuilder) scope.resolve(Keys.of(OptionsBuilder.class), null, null));
            }
            case 21: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // As in kind 13, only Preferences is looked up, and ThemeBinder is created without
                // it.
                scope.resolve(Keys.of(Preferences.class), null, null);
                return new ThemeBinder();
            }
            case 22: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                return new CalculatorBinder((CalculatorViewModel) scope.resolve(Keys.of(CalculatorViewModel.class), null, null));
            }
            case 23: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // The dependencies are read into locals first, so the lookups run in the order
                // ListenerRegistry2, UserCompat, CoinConfig, CoroutineScopeHolder. TouchBinder
                // then receives them as coinConfig, scopeHolder, listenerRegistry, userCompat.
                // Inlining the calls into the constructor would change the lookup order.
                ListenerRegistry2 listenerRegistry = (ListenerRegistry2) scope.resolve(Keys.of(ListenerRegistry2.class), null, null);
                UserCompat userCompat = (UserCompat) scope.resolve(Keys.of(UserCompat.class), null, null);
                CoinConfig coinConfig = (CoinConfig) scope.resolve(Keys.of(CoinConfig.class), null, null);
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) scope.resolve(Keys.of(CoroutineScopeHolder.class), null, null);
                return new TouchBinder(coinConfig, scopeHolder, listenerRegistry, userCompat);
            }
            case 24: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // ClockRepository is resolved before CoroutineScope2, matching the order of
                // PairHolder's parameters.
                return new PairHolder((ClockRepository) scope.resolve(Keys.of(ClockRepository.class), null, null),
                        (CoroutineScope2) scope.resolve(Keys.of(CoroutineScope2.class), null, null));
            }
            case 25: {
                Container scope = (Container) first;
                ResolveContext params = (ResolveContext) second;
                // HomeBinder, which kind 14 constructs, is requested as a dependency here, and
                // RecentsStore is looked up last.
                return new RecentsBinder((CalculatorViewModel) scope.resolve(Keys.of(CalculatorViewModel.class), null, null),
                        (AnalyticsLogger) scope.resolve(Keys.of(AnalyticsLogger.class), null, null),
                        (ActivityHost) scope.resolve(Keys.of(ActivityHost.class), null, null),
                        (HomeBinder) scope.resolve(Keys.of(HomeBinder.class), null, null),
                        (NotificationStore) scope.resolve(Keys.of(NotificationStore.class), null, null),
                        (Analytics) scope.resolve(Keys.of(Analytics.class), null, null),
                        (RecentsStore) scope.resolve(Keys.of(RecentsStore.class), null, null));
            }
            case 26: {
                File file = (File) first;
                // The second argument must be an IOException, or this cast throws
                // ClassCastException first. A null second argument reaches the throw inside
                // sneakyThrow, which raises NullPointerException. The throw keyword is needed
                // because the compiler cannot see that sneakyThrow never returns. Its
                // RuntimeException return type lets this branch end without a return value.
                throw sneakyThrow((IOException) second);
            }
            case 27: {
                ViewHolder2 holder = (ViewHolder2) first;
                // Opens a fixed help-article address using the context held by the view holder,
                // then returns UnitValue.INSTANCE as the callback result.
                HelpLauncher.open(holder.context, "https://help.homescreen.example/article/136-severe-issues");
                return UnitValue.INSTANCE;
            }
            case 28: {
                ViewHolder2 holder = (ViewHolder2) first;
                // Behaves the same as kind 27 but opens a different help-article address.
                HelpLauncher.open(holder.context, "https://help.homescreen.example/article/102-launcher-not-staying-as-default");
                return UnitValue.INSTANCE;
            }
            default: {
                // Reached by kind 29 and every value outside 0 to 28, including negatives. A
                // non-null first argument of another type throws ClassCastException. Otherwise the
                // branch returns UnitValue.INSTANCE.
                SurveyOptionItem option = (SurveyOptionItem) first;
                return UnitValue.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, because invoke declares no checked
        // exceptions. Generics are erased, so this cast does no runtime check, and the IOException
        // from kind 26 propagates unchanged. The method never completes normally.
        throw (T) thrown;
    }
}
