package app.core;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the app's notification settings ({@link SystemChannelState}) as a state others observe;
 * {@link #refresh} reads them anew.
 */
public final class ChannelGroupSource {
    public final Context context;
    public final StateHolder state = new StateHolder();

    public ChannelGroupSource(Context context) {
        this.context = context;
        refresh();
    }

    public void refresh() {
        state.update(new SystemChannelState(context.getSystemService(NotificationManager.class)));
    }
}
