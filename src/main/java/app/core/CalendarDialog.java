/*
 * Shows calendar entries in a sheet through a CalendarAdapter built from the model, the activity's
 * themed context and the dependency bundle. The constructor registers the dialog as a listener on
 * both the preference store and the model. teardown undoes both registrations and marks the
 * adapter released before the base sheet tears down. Each tick reloads the model and then
 * refreshes the adapter's time.
 */
package app.core;

import android.view.ContextThemeWrapper;

import dralalio.launcher.R;

public final class CalendarDialog extends BaseItemSheet implements SheetListener {

    public final CalendarAdapter adapter;
    public final PreferenceStore host;

    public CalendarDialog(
            ViewHolderContainer activity,
            ChannelCollector viewModel,
            LayoutEngine serviceLocator,
            AgendaNavigator newIntentLiveData,
            PreferenceStore instantAppRewelcomeState,
            CalendarArgs deps) {
        super(activity, viewModel, serviceLocator, R.string.calendar_dialog_title, 16);
        // Kept so teardown can unregister from the same store instance it registered with.
        this.host = instantAppRewelcomeState;
        final SubSequenceRange accent = WeatherIcons.thunderstormRange;
        LauncherActivity launcherActivity = (LauncherActivity) activity;
        // The activity must be a LauncherActivity or this cast throws; the adapter draws with this
        // wrapped theme rather than the activity's own.
        ContextThemeWrapper subscription = new ContextThemeWrapper(launcherActivity, R.style.WeatherOnBackground);
        // Count badges need an unrestricted model, Android 13 and the feature check all at
        // once.
        boolean countBadgesEnabled = !viewModel.restricted && DebugFlags.hasRuntimeNotificationPermission && FeatureChecks.isAvailable(launcherActivity);
        CalendarAdapter resolver = new CalendarAdapter(viewModel, countBadgesEnabled, subscription, newIntentLiveData, deps.preferences, deps.clock, deps.calendarRepository, deps.weatherRepository, deps.iconCache, deps.appLauncher, deps.dateFormatter, deps.permissions, deps.eventFilter, deps.themeProvider);
        this.adapter = resolver;
        ((PreferenceStoreImpl) instantAppRewelcomeState).listeners.register(this);
        this.list.setAdapter(resolver);
        // The model holds a single listener slot, so this replaces any earlier listener until
        // teardown clears it.
        viewModel.listener = this;
    }

    @Override
    public final void teardown() {
        ((ChannelCollector) this.model).listener = null;
        ((PreferenceStoreImpl) this.host).listeners.unregister(this);
        // Flagged before the base teardown so the adapter can tell it has been released.
        this.adapter.released = true;
        super.teardown();
    }

    @Override
    public final void tick(long now) {
        ((ChannelCollector) this.model).reload();
        this.adapter.updateTime();
    }
}
