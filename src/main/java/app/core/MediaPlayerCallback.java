package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * The home widget sheet's media player switch. The player reads the media sessions through the
 * app's notification listener, so while no listener is registered a tap opens the system's
 * notification access settings instead of turning the player on; otherwise it flips the stored
 * preference (on while the key is absent, as the sheet shows it).
 */
public final class MediaPlayerCallback implements View.OnClickListener {
    public final boolean hasMediaListener;
    public final LauncherContext owner;
    public final ChoiceSheet dialog;

    public MediaPlayerCallback(boolean hasMediaListener, LauncherContext owner, ChoiceSheet dialog) {
        this.hasMediaListener = hasMediaListener;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!hasMediaListener) {
            dialog.context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
            dialog.dismiss();
            return;
        }
        String key = "dralalio.launcher.key.SHOW_MEDIA_PLAYER";
        ConcatHelper.putBoolean(owner.store, key, !owner.prefs.getBoolean(key, true));
    }
}
