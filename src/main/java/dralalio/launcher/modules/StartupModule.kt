package dralalio.launcher.modules

import app.core.ChannelDefinition
import app.core.ChannelGroupSource
import app.core.DefaultHomePrompt
import app.core.DefaultLauncherReminder
import app.core.DefaultLauncherTrialStore
import app.core.DependencyWrapper
import app.core.DependencyWrapperImpl
import app.core.ItemFilter
import app.core.LauncherModel2
import app.core.LoggerHolder
import app.core.NotificationSettingsRepository
import app.core.OptionsFactory
import app.core.PendingNotifications
import app.core.PermissionChecker
import app.core.ProfileManager
import app.core.ReminderHandler
import app.core.ReminderRowFactory
import app.core.WidgetBinder
import app.core.WidgetHost
import app.core.WidgetSettings
import core.BootstrapService
import core.EarlyLoader
import core.GestureHandler
import core.InitialSync
import core.LifecycleComponentsImpl
import core.OnboardingManager
import core.OnboardingManagerImpl
import core.PreloadRegistry
import core.PreloadedCache
import core.QuickActions
import core.QuickActionsImpl
import core.StartupInitializer
import core.StartupPrefetcher
import core.StartupTracker
import core.WarmupService
import core.WidgetPicker
import android.content.SharedPreferences
import android.view.GestureDetector
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/** The objects HomeActivity creates at its start, and the widget host, settings and actions they use. */
val startupModule = module {
    single { StartupTracker() }
    single { StartupInitializer(get(), get()) }
    single { PreloadRegistry(get()) }
    single { GestureHandler(androidContext(), GestureDetector.SimpleOnGestureListener()) }
    single { PreloadedCache() }
    single { WarmupService(get(), get()) }
    single { BootstrapService(get(), get()) }
    single { EarlyLoader(androidContext(), get(), get()) }
    single { StartupPrefetcher(androidContext(), get(), get()) }
    single { InitialSync(androidContext(), get(), get(), get(), get()) }
    // One for each home screen created, which reads the onboarding's done flag anew.
    factory<OnboardingManager> { OnboardingManagerImpl(androidContext(), get()) }
    single { WidgetHost(androidContext(), WidgetPicker.HOST_ID) }
    single { LifecycleComponentsImpl(get()) }
    // The widget binder binds the widgets in the launcher's widget host and stores them in the item model.
    single {
        WidgetBinder(androidContext(), get<ProfileManager>(), get(), get(), get<LauncherModel2>(), OptionsFactory(), WidgetSettings(get()))
            .also { it.addHost(get()) }
    } bind LoggerHolder::class
    single { WidgetPicker(get()) }
    single<QuickActions> { QuickActionsImpl(get(), get()) }
    // The reminder queue, which builds the rows of the due reminders that the home page lists, and
    // the default-launcher reminder, created at the start so that it hears the trial's start.
    single<DependencyWrapper> { DependencyWrapperImpl(get()) } binds arrayOf(ReminderHandler::class, ReminderRowFactory::class)
    // The notification settings reminder, told at the start and on each change whether notification
    // batching, whose reminder is a notification, is on.
    single {
        NotificationSettingsRepository(PermissionChecker(androidContext()), ChannelGroupSource(androidContext()),
            get(), get(), get(), get())
    }
    single(named("notificationSettingsSwitch"), createdAtStart = true) {
        val repository = get<NotificationSettingsRepository>()
        SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
            if (key == PendingNotifications.KEY_BATCHING_ENABLED) {
                repository.setEnabled(ChannelDefinition.BATCH_REMINDER, preferences.getBoolean(key, false))
            }
        }.also {
            val preferences = get<SharedPreferences>()
            it.onSharedPreferenceChanged(preferences, PendingNotifications.KEY_BATCHING_ENABLED)
            preferences.registerOnSharedPreferenceChangeListener(it)
        }
    }
    single<ItemFilter> { DefaultLauncherTrialStore(androidContext(), get()) }
    single(createdAtStart = true) {
        DefaultLauncherReminder(get(), MainScope(), get(), get(), DefaultHomePrompt(androidContext()), get())
    }
}
