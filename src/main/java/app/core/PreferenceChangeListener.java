package app.core;

/** Told when a settings row's switch is about to change; returning false vetoes the change. */
public interface PreferenceChangeListener {
    boolean onChange(boolean checked);
}
