package app.core;

/** The state a dialog of a screen is in: which dialog, its step, and the value it carries. */
public final class DialogState {
    public final int dialog;
    public final int step;
    public final Object value;
    /** Whether the state is on; a dialog shown in it can turn it off. */
    public boolean enabled = true;

    public DialogState(int dialog, int step, Object value) {
        this.dialog = dialog;
        this.step = step;
        this.value = value;
    }
}
