package app.core;

import org.koin.core.context.GlobalContext;

/**
 * Two switches of the remote configuration, read once when the class is first used: the feature
 * ({@code feature_enabled}) and its logging ({@code logging_enabled}). Each is off where the
 * configuration gives no value, or isn't set up yet (no Koin started).
 */
public final class RemoteConfig {
    public static final boolean featureEnabled = isOn("feature_enabled");
    public static final boolean loggingEnabled = isOn("logging_enabled");

    private RemoteConfig() {
    }

    private static boolean isOn(String name) {
        return GlobalContext.INSTANCE.getOrNull() != null && Boolean.TRUE.equals(RemoteFlags.get(name));
    }
}
