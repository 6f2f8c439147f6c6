package core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.core.PaletteStateHolder;

/**
 * Tracks the home screen page the user sees (a Page, or null while none is seen): HomeActivity
 * sets it on resume and clears it on pause. Turning the screen off clears it too, reported by the
 * owner's receiver once {@link #attach} has registered it.
 */
public final class VisiblePageTrackerImpl implements VisiblePageTracker {

    /** Holds the receiver for as long as the dependency module holds the tracker. */
    public static final class Owner {
        public final ScreenOffReceiver receiver = new ScreenOffReceiver();
    }

    /** Clears the visible page when the screen goes off. */
    public static final class ScreenOffReceiver extends BroadcastReceiver {
        public VisiblePageTrackerImpl tracker;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (tracker != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                tracker.setVisiblePage(null);
            }
        }
    }

    public final Owner owner;
    public ScreenOffReceiver receiver;
    public final PaletteStateHolder visiblePage = new PaletteStateHolder();
    boolean registered;

    public VisiblePageTrackerImpl(Owner owner) {
        this.owner = owner;
    }

    /**
     * Registers the receiver with the application, once, so it outlives the activity that
     * attaches it.
     */
    public void attach(Activity activity) {
        if (registered || receiver == null) {
            return;
        }
        activity.getApplicationContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        registered = true;
    }

    public void setVisiblePage(Page page) {
        if (visiblePage.getValue() != page) {
            visiblePage.setValue(page);
        }
    }
}
