package app.core;

/** Something that holds a config; a click on it (ClickHandler kind 13) updates the config when it isn't ready. */
public class ConfigOwner {
    public final ThemeResolver config;

    public ConfigOwner(ThemeResolver config) {
        this.config = config;
    }
}
