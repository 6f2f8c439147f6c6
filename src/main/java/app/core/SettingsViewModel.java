package app.core;

/** The state behind a settings screen: the dialog it shows over the screen. */
public interface SettingsViewModel {
    DialogHolder getDialog();
}
