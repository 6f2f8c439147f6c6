package app.core;

import org.koin.java.KoinJavaComponent;

/** The flags of the remote configuration, by name. */
public final class RemoteFlags {
    private RemoteFlags() {
    }

    /** The flag's value, or null when the configuration has none. */
    public static Object get(String name) {
        RemoteConfigReader config = KoinJavaComponent.get(RemoteConfigReader.class);
        return config.getBoolean(name);
    }
}
