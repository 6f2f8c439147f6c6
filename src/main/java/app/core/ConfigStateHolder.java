package app.core;

import java.util.ArrayList;
import java.util.List;

/** Holds the icon pack configuration's state and tells its listeners when it changes. */
public final class ConfigStateHolder implements ConfigStateProvider {
    public final List<ThemeEventListener> listeners = new ArrayList<>();
    private ConfigState state = new ConfigState(false);

    public ConfigState getState() {
        return state;
    }

    public void setState(ConfigState state) {
        this.state = state;
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onConfigChanged(state);
        }
    }
}
