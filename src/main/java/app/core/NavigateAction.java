package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import dralalio.launcher.settings.SettingsActivity;

import org.koin.java.KoinJavaComponent;

/**
 * A row of the home widget sheets that leads elsewhere (kind): 4 shows the paywall, 7 turns the
 * calendar's events on the home screen on or off (asking for the calendar permission when it turns
 * them on without it); 5 reads the clock style off the main thread and shows the clock style
 * sheet (ClockStyleLambda); 0 (edit favorites) opens the favorites page (FavoritesPage), 1 opens
 * the settings.
 */
public final class NavigateAction implements View.OnClickListener {
    public final LauncherContext owner;
    public final int kind;

    public NavigateAction(LauncherContext owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (kind) {
            case 0:
                FavoritesPage.open(context);
                return;
            case 4:
                ((ProUpgradeController) KoinJavaComponent.get(ProUpgradeController.class)).showPaywall();
                return;
            case 7: {
                String key = "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED";
                boolean enable = !owner.prefs.getBoolean(key, false);
                ConcatHelper.putBoolean(owner.store, key, enable);
                if (enable && context.checkSelfPermission(Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED
                        && context instanceof Activity) {
                    ((Activity) context).requestPermissions(new String[] {Manifest.permission.READ_CALENDAR}, 0);
                }
                return;
            }
            case 5:
                CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), new ClockStyleLambda(owner, null), 0);
                return;
            default:
                // Kind 1: the settings.
                SettingsActivity.start(context, null);
        }
    }
}
