package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import core.ContextUtils;
import core.OnboardingManagerImpl;

import org.koin.java.KoinJavaComponent;

/**
 * The first start's last step, the screen the navigator switches to once the terms are accepted:
 * unless this app is the default home app already, it starts the trial as default launcher (its
 * start is SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP, which the default-launcher reminder
 * follows) and opens the system's home app settings; then the screen it lies over is back.
 */
public final class DisplayManager extends BaseLauncherNode {
    public static final String KEY_TRIAL_START = "dralalio.launcher.key.SET_AS_DEFAULT_LAUNCHER_TRIAL_START_TIMESTAMP";

    public final TermsState terms;
    public final SharedPreferences preferences;
    public final LoggerHolder loggerHolder;
    public final TimeProvider timeProvider;
    /** The onboarding manager that found this app not the default home app, once it opened the home settings. */
    public OnboardingManagerImpl manager;

    public DisplayManager(TermsState terms, SharedPreferences preferences, LoggerHolder loggerHolder, TimeProvider timeProvider) {
        this(KoinJavaComponent.get(CalculatorViewModel.class), terms, preferences, loggerHolder, timeProvider);
    }

    private DisplayManager(CalculatorViewModel args, TermsState terms, SharedPreferences preferences, LoggerHolder loggerHolder, TimeProvider timeProvider) {
        super(args, ViewFilter.SET_AS_DEFAULT, new int[0], true, ((ScreenNavigator) args.lazyHost.getValue()).currentScreen);
        this.terms = terms;
        this.preferences = preferences;
        this.loggerHolder = loggerHolder;
        this.timeProvider = timeProvider;
    }

    @Override
    public void onActivated() {
        super.onActivated();
        OnboardingManagerImpl onboarding = new OnboardingManagerImpl(context, preferences);
        if (!onboarding.isDefaultHome()) {
            manager = onboarding;
            preferences.edit().putLong(KEY_TRIAL_START, timeProvider.currentTimeMillis()).apply();
            ContextUtils.startActivitySafely(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), context, null);
        }
        if (parent != null) {
            getHost().setCurrentScreen(parent);
        }
    }
}
