package app.core;

/** The name of a setting a holder keeps (the property its state stands for). */
public final class SettingEntry {
    public final String name;

    public SettingEntry(String name) {
        this.name = name;
    }
}
