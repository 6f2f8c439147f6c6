package app.core;

import core.ObservableValue;

/**
 * Asks the home screen's overlay for a dialog. The overlay state (the ObservableValue handed out
 * as ActionHost) takes the function that builds the dialog on a DialogBuilder; whoever shows the
 * overlay builds and shows the dialog with it and sets the state back to null when it closes.
 */
public final class OverlayDialogs {

    private OverlayDialogs() {
    }

    public static void send(ActionHost host, Function1Like build) {
        ((ObservableValue) host).flow.setValue(build);
    }
}
