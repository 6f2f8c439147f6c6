package app.core;

import android.view.View;

/**
 * A switch of the home widget sheets (kind): 3 shows or hides the clock (SHOW_CLOCK), 8 turns the
 * weather on or off (WEATHER_ENABLED) and 0 opens the battery dialog (HomePrefsBuilder's page 1).
 * The weather is a pro feature: while the pro features are locked its switch shows the paywall.
 */
public final class ClickAction implements View.OnClickListener {
    public final LauncherContext owner;
    public final int kind;

    public ClickAction(LauncherContext owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                String key = "dralalio.launcher.key.SHOW_CLOCK";
                ConcatHelper.putBoolean(owner.store, key, !owner.prefs.getBoolean(key, true));
                return;
            }
            case 8: {
                if (!((ConfigSource) owner.analytics).getConfig().enabled) {
                    new NavigateAction(owner, 4).onClick(view);
                    return;
                }
                String key = "dralalio.launcher.key.WEATHER_ENABLED";
                ConcatHelper.putBoolean(owner.store, key, !owner.prefs.getBoolean(key, false));
                return;
            }
            default: {
                boolean shown = owner.prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false)
                        && ((ConfigSource) owner.analytics).getConfig().enabled;
                ((RemoteResponseService) owner.remoteResponseService).send(new HomePrefsBuilder(owner, shown, 1));
            }
        }
    }
}
