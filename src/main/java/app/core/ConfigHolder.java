package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Holds one DataStore reference fixed at construction.
 */
public final class ConfigHolder
		implements ThemeResolver
{
	public final DataStore payload;
	/** The config's state: a {@link ReadyMarker} once {@link ConfigUpdateBlock} has read it. */
	public Object state;
	/** The scope that the config's updates run in. */
	public final CoroutineScope id = CoroutineScopeKt.MainScope();

	public ConfigHolder(DataStore dataStore) {
		this.payload = dataStore;
	}
}
