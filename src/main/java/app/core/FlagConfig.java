package app.core;

import android.content.Context;

/**
 * The set-up of the remotely configured settings: until {@link #instance} is set, every setting
 * reads as its default.
 */
public final class FlagConfig {
    public static volatile FlagConfig instance;

    public final Context context;

    public FlagConfig(Context context) {
        this.context = context;
    }
}
