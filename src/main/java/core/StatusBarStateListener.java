package core;

/** Told by the status bar state repository when its state changes. */
public interface StatusBarStateListener {

    void onStatusBarStateChanged(StatusBarState state);
}
