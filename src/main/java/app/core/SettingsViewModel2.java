/*
 * View model for a settings screen that moves between pages. The constructor resolves
 * SettingsDependencies and PrefsStore from the Koin container that getKoin also returns, and
 * builds a SettingsDelegate as the first page state. onEntryClicked makes the clicked entry's
 * state current and rebuilds the attached activity's page transition. It also logs each page's
 * secondary index to analytics once per view model. The activity field is set from outside and may
 * be null, in which case only the state and analytics change. onCleared disposes only the
 * delegate.
 */
package app.core;

import android.app.Application;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

import java.util.LinkedHashSet;

public final class SettingsViewModel2 extends BaseViewModel implements ScopeOwner {
    public static final SettingsViewModelCompanion Companion = new SettingsViewModelCompanion();
    public final SettingsDelegate delegate;
    public SettingsActivity activity;
    public final PrefsStore repository;
    public SettingsState currentState;
    public final LinkedHashSet seenKeys;

    public SettingsViewModel2(Application application) {
        // These are static fields, so each construction resets them for every user of Browser.
        Browser.retryCount = 2;
        Browser.threadCount = 4;
        this.seenKeys = new LinkedHashSet();
        // Resolved with no qualifier and no parameters; any resolution error is thrown straight
        // out of the constructor.
        SettingsDependencies dependencies = (SettingsDependencies) QueueUtils.results().get(TypeKey.kotlinClass(TypeKey.of(SettingsDependencies.class)), null, null);
        this.repository = (PrefsStore) QueueUtils.results().get(TypeKey.kotlinClass(TypeKey.of(PrefsStore.class)), null, null);
        RemoteConfigReader remoteConfig = dependencies.remoteConfig;
        StateBundle stateBundle = dependencies.state;
        Payload payload = dependencies.payload;
        DialogHost dialogHost = dependencies.dialogHost;
        PurchaseModel purchaseModel = dependencies.purchaseModel;
        PurchaseUiManager purchaseUiManager = dependencies.purchaseUi;
        ServicePair servicePair = dependencies.servicePair;
        EventLogger eventLogger = dependencies.eventLogger;
        this.delegate = new SettingsDelegate(payload, dialogHost, purchaseModel, purchaseUiManager, remoteConfig, stateBundle, servicePair, eventLogger);
        // The delegate is both the starting page and the object disposed in onCleared, even after
        // currentState has moved on.
        this.currentState = this.delegate;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return QueueUtils.results();
    }

    public final void onEntryClicked(SettingsEntry entry) {
        // A state that is not a SettingsState fails here with a ClassCastException, before
        // anything else changes.
        SettingsState nextState = (SettingsState) entry.state;
        this.currentState = nextState;

        SettingsActivity activity = this.activity;
        if (activity != null) {
            // The old transition is cancelled before its field is overwritten, because no
            // reference to it remains afterwards.
            activity.transition.cancel();
            activity.transition = nextState.createTransition(activity, entry);
            // Fade and scale the new page in
            View targetView = activity.transition.view;
            targetView.setAlpha(0.0f);
            // The page starts invisible and slightly smaller than full size, and the animation
            // below grows it to full size.
            targetView.setScaleX(0.9345794f);
            targetView.setScaleY(0.9345794f);
            // It waits 250 ms, then runs for 400 ms on a hardware layer, and starts without an
            // explicit start call.
            targetView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setStartDelay(250L).setDuration(400L).setInterpolator(Interpolators.standard).withLayer();
        }

        // Each key is recorded only the first time it is seen
        String secondaryIndex = nextState.secondaryIndex();
        if (secondaryIndex != null) {
            // A null index is never added, and the set lives only as long as this view model, so a
            // new view model logs the same keys again.
            boolean added = this.seenKeys.add(secondaryIndex);
            if (added) {
                Analytics2.record(this.repository, secondaryIndex);
            }
        }
    }

    @Override
    public final void onCleared() {
        // Only the delegate is released here; activity and currentState are left as they are.
        this.delegate.dispose();
    }
}
