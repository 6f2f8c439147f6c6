package app.core;

import android.content.SharedPreferences;

/**
 * The clock and calendar preferences the dependency module binds as PreferenceStore: where they
 * are kept, the host their actions run on, and the sheets that registered to follow the clock.
 */
public final class PreferenceStoreImpl implements PreferenceStore {
    public final SharedPreferences preferences;
    public final ActionHost host;
    public final ListenerRegistry<Object> listeners = new ListenerRegistry<>();
    public final CustomizeOptions options = new CustomizeOptions();

    public PreferenceStoreImpl(SharedPreferences preferences, ActionHost host) {
        this.preferences = preferences;
        this.host = host;
    }

    @Override
    public String getSurveyId() {
        return new UsageTracker(preferences).usageId.toString();
    }

    @Override
    public CustomizeOptions getOptions() {
        return options;
    }
}
