package core;

import android.content.SharedPreferences;

/**
 * Registers the warm-up of the app's preferences: reading them all once off the main thread
 * waits there for the file to be loaded, so the main thread's first reads do not.
 */
public final class WarmupService {

    public final SharedPreferences preferences;

    public WarmupService(SharedPreferences preferences, PreloadRegistry registry) {
        this.preferences = preferences;
        registry.register("preferences", this::warmUp);
    }

    public int warmUp() {
        return preferences.getAll().size();
    }
}
