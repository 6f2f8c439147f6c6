package app.core;

/**
 * The type key of the preference reminder store's definition in the dependency module
 * (ProviderFactory(13)).
 */
public final class PreferenceReminderStore {
}
