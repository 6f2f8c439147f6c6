package app.core;

/**
 * Holds one DataStore reference fixed at construction.
 */
public final class ConfigHolder
{
	public final DataStore payload;

	public ConfigHolder(DataStore dataStore) {
		this.payload = dataStore;
	}
}
