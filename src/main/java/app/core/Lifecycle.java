package app.core;

/**
 * Makes a new instance of its type, and hears clicks on a preference.
 */
public interface Lifecycle {
    Object newInstance();

    /** True when the click was handled. */
    boolean onPreferenceClick(PreferenceItem preference);
}
