package app.core;

/**
 * The settings service handed around in a ServiceBundle.
 */
public interface SettingsProvider {
}
