package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

/**
 * The row actions of the search settings sheets (SearchPreferenceFactory); the sheet comes as
 * receiver. action 0: a web suggestion engine was chosen (the tapped row's key is its id); 1: opens
 * the engine picker; 2: opens the contact search sheet; 3: flips smart suggestions; 4: flips the
 * home search gesture.
 */
public final class SettingsClickListener implements Function2<Object, Object, Object> {
    public final RecentsStore settings;
    public final int action;

    public SettingsClickListener(RecentsStore settings, int action) {
        this.settings = settings;
        this.action = action;
    }

    @Override
    public final Object invoke(Object receiver, Object view) {
        ChoiceSheet sheet = (ChoiceSheet) receiver;
        SharedPreferences preferences = settings.preferences;
        switch (action) {
            case 0:
                if (sheet.result instanceof Integer) {
                    preferences.edit().putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", (Integer) sheet.result).apply();
                }
                break;
            case 1: {
                ChoiceSheet picker = new ChoiceSheet(sheet.context);
                new SearchPreferenceFactory(settings, 2).invoke(picker);
                Extensions.show(picker);
                break;
            }
            case 2: {
                DialogBuilder dialog = new DialogBuilder(sheet.context);
                new SearchPreferenceFactory(settings, 1).invoke(dialog);
                Extensions.show(dialog);
                break;
            }
            case 3:
                flip(preferences, "dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS");
                break;
            case 4:
                flip(preferences, "dralalio.launcher.key.HOME_SEARCH");
                break;
            default:
                throw new IllegalArgumentException("Unknown search settings action " + action);
        }
        return UnitValue.INSTANCE;
    }

    /** Both switches count as on while their key is absent, as the settings sheet shows them. */
    private static void flip(SharedPreferences preferences, String key) {
        preferences.edit().putBoolean(key, !preferences.getBoolean(key, true)).apply();
    }
}
