package app.core;

/** One entry of a settings page, by its key. */
public class PreferenceItem extends AbstractPreferenceBase {
    public final String key;

    public PreferenceItem(String key) {
        this.key = key;
    }
}
