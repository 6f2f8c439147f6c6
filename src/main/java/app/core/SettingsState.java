package app.core;

import dralalio.launcher.settings.SettingsActivity;

/**
 * A page state of the settings screen (SettingsViewModel2.currentState): it shows its page in the
 * activity, and names the page for the event reported the first time it is opened.
 */
public abstract class SettingsState {

    /** Shows the page in the activity and gives its view, which the model animates in. */
    public abstract SettingsTransition createTransition(SettingsActivity activity, SettingsEntry entry);

    /** The page's key to report, or null for a page that is not reported. */
    public abstract String secondaryIndex();

    /** The state of one of the screen's pages (a PreferenceScreen of SettingsActivity.pages). */
    public static final class Page extends SettingsState {
        public final String key;
        public final PreferenceScreen screen;

        public Page(String key, PreferenceScreen screen) {
            this.key = key;
            this.screen = screen;
        }

        @Override
        public SettingsTransition createTransition(SettingsActivity activity, SettingsEntry entry) {
            return new SettingsTransition(activity.showPage(screen));
        }

        @Override
        public String secondaryIndex() {
            return key;
        }
    }
}
