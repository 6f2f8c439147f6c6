package app.core;

import android.view.View;

/**
 * A switch of the home widget sheets (kind): 3 shows or hides the clock (SHOW_CLOCK), 8 turns the
 * weather on or off (WEATHER_ENABLED) and 0 opens the battery dialog (HomePrefsBuilder's page 1).
 * The weather is a pro feature: while the pro features are locked its switch shows the paywall.
 * Made for a toggle row's owner (clicker), it is that row's click as a suspend block: it switches
 * the row's toggle.
 */
public final class ClickAction implements View.OnClickListener, kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LauncherContext owner;
    public final int kind;
    public final ClickOwner clicker;

    public ClickAction(LauncherContext owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.clicker = null;
    }

    public ClickAction(ClickOwner clicker, kotlin.coroutines.Continuation completion) {
        this.owner = null;
        this.kind = -1;
        this.clicker = clicker;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        ToggleSource toggle = (ToggleSource) clicker.source;
        toggle.setEnabled(!toggle.isEnabled());
        return kotlin.Unit.INSTANCE;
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
