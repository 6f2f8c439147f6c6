package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Analytics that holds whether the Sesame link is enabled, and tells the observers registered
 * through BitmapLoader.register when that changes. It starts disabled.
 */
public class DefaultAnalytics extends Analytics {

    public static final class State {
        public final boolean enabled;

        public State(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private volatile State state = new State(false);
    private final CopyOnWriteArrayList<SettingStateObserver> observers = new CopyOnWriteArrayList<>();

    public State get() {
        return state;
    }

    public void set(State newState) {
        state = newState;
        ChangeEvent event = new ChangeEvent(newState);
        for (SettingStateObserver observer : observers) {
            observer.onStateChanged(event);
        }
    }

    public void addObserver(SettingStateObserver observer) {
        observers.add(observer);
    }
}
