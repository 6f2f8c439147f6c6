package app.core;

import kotlinx.coroutines.flow.StateFlowKt;

/** A switch setting of the wellbeing initiative, held as state that its observers follow. */
public final class ServiceHolder3 {
    public static final SettingEntry[] entries = {new SettingEntry("enabled")};

    public final StateHub state;

    public ServiceHolder3(boolean enabled) {
        state = new StateHub(StateFlowKt.MutableStateFlow(enabled));
    }
}
