package core;

/** What the launcher currently shows, as far as it decides whether the status bar may hide. */
public final class StatusBarState {

    public final boolean canHide;

    public StatusBarState(boolean canHide) {
        this.canHide = canHide;
    }
}
