package app.core;

/** A button of a dialog: its text (a string resource) and the action a tap runs (a sheet action). */
public final class DialogButton {
    public final int textRes;
    public final Object action;

    public DialogButton(int textRes, Object action) {
        this.textRes = textRes;
        this.action = action;
    }
}
