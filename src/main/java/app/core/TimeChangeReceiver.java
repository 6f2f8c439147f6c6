package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the system's time broadcasts; kind picks the owner: 8 is the clock model
 * ({@link SurveyIdHolder}), which a tick or a set time re-formats, and a time zone change first
 * moves to the new zone.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public TimeChangeReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 8:
                SurveyIdHolder clock = (SurveyIdHolder) owner;
                if (Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                    clock.setTimeZone(intent.getStringExtra(Intent.EXTRA_TIMEZONE));
                }
                clock.updateTime();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
