package app.core;

/**
 * Holds one DataStore reference fixed at construction.
 */
public final class ConfigHolder
		implements ThemeResolver
{
	public final DataStore payload;

	public ConfigHolder(DataStore dataStore) {
		this.payload = dataStore;
	}
}
