package app.core;

/**
 * What a ResumeCollector works with: where the pro state is read and where the app's flags are
 * written.
 */
public final class CollectorState {
    public final ConfigSource source;
    public final SettingsWriter writer;

    public CollectorState(ConfigSource source, SettingsWriter writer) {
        this.source = source;
        this.writer = writer;
    }
}
