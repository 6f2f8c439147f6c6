package app.core;

import android.content.Context;

/**
 * Tells which sensors the device has; holds the context the SensorManager is looked up from
 * (see SwitchingProvider case 19, the hinge-sensor check).
 */
public final class SensorSupport {
    public final Context context;

    public SensorSupport(Context context) {
        this.context = context;
    }
}
