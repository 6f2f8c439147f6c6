package core;

import java.util.ArrayList;

/** Holds the current status bar state and tells the listeners when it changes. */
public final class StatusBarStateRepositoryImpl implements StatusBarStateRepository {

    public final ArrayList<StatusBarStateListener> listeners = new ArrayList<>();
    private StatusBarState state = new StatusBarState(true);

    public StatusBarState currentState() {
        return state;
    }

    public void update(StatusBarState newState) {
        if (newState.canHide == state.canHide) {
            return;
        }
        state = newState;
        // Walked from last to first so a listener may remove itself while being told.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onStatusBarStateChanged(newState);
        }
    }
}
