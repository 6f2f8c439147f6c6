package app.core;

/** The launcher settings the item options sheet's rows are offered by; HomeController holds it. */
public interface SettingsHolder {
}
