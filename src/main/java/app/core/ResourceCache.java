package app.core;

/** The settings the item sheet's rows are offered by, as the module resolves them. */
public interface ResourceCache extends SettingsHolder {
}
