package app.core;

import java.util.ArrayList;

/**
 * The launcher's state, one per process (made once the application's companion is set up); its
 * bus holds the objects that follow the launcher, such as the clock model that registers itself.
 */
public final class LauncherState {
    public final Bus bus = new Bus();

    /** The objects registered to follow the launcher, in registration order. */
    public static final class Bus {
        public final ArrayList<Object> observers = new ArrayList<>();
    }
}
