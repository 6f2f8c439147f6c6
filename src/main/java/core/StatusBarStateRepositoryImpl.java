package core;

import java.util.ArrayList;

/** Holds the current status bar state and the listeners to tell when it changes. */
public final class StatusBarStateRepositoryImpl implements StatusBarStateRepository {

    public final ArrayList<StatusBarStateListener> listeners = new ArrayList<>();
    /** Until something keeps the bar shown, hiding it is up to the user's preference. */
    public StatusBarState state = new StatusBarState(true);

    public StatusBarState currentState() {
        return state;
    }
}
