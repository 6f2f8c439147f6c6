package app.core;

import android.content.SharedPreferences;

/**
 * Fills a sheet that the repository sends to be shown. Kind 3 is the wellbeing initiative's join
 * prompt ({@link ShortcutRepo#showJoinPrompt}); its "Count me in" records the opt-in
 * (WELLBEING_INITIATIVE_OPT_IN_VERSION 1).
 */
public final class ShortcutRepoAction implements UnaryCallback {
    public final ShortcutRepo repo;
    public final int kind;

    public ShortcutRepoAction(ShortcutRepo repo, int kind) {
        this.repo = repo;
        this.kind = kind;
    }

    @Override
    public Object apply(Object dialog) {
        SharedPreferences preferences = repo.getSharedPreferences();
        Function1Like join = sheet -> {
            preferences.edit().putInt("dralalio.launcher.key.WELLBEING_INITIATIVE_OPT_IN_VERSION", 1).apply();
            return UnitValue.INSTANCE;
        };
        DialogActionLambda.fillJoinPrompt((ChoiceSheet) dialog, join);
        return UnitValue.INSTANCE;
    }
}
