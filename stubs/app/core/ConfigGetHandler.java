// Stand-in for firebase-config's ConfigGetParameterHandler (served by no registry): the active and the default values, and the listeners told of each read.
package app.core;

import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Where configuration values are read from. */
public final class ConfigGetHandler {
    /** The fetched values that are active. */
    public final ConfigCacheClient remote = new ConfigCacheClient();
    /** The default values. */
    public final ConfigCacheClient local = new ConfigCacheClient();
    /** Told of every remote value read (ConfigListener). */
    public final HashSet<ConfigListener> listeners = new HashSet<>();
    /** Where the listeners are told. */
    public final Executor executor = Executors.newSingleThreadExecutor();
}
