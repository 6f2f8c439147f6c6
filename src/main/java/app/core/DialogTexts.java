package app.core;

/** Dialog texts read through the dialog's {@link HostActivity}. */
public final class DialogTexts {

    private DialogTexts() {
    }

    /** The title in bold, a line break, then the message (see {@link DialogText#getText}). */
    public static CharSequence titleAndMessage(HostActivity activity, int titleRes, Object dialog, int messageRes) {
        return DialogText.getText(activity.context, titleRes, dialog, messageRes);
    }
}
