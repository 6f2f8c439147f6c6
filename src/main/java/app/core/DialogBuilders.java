package app.core;

/**
 * The {@link ChoiceSheet} helpers under the names the message dialogs use. A trailing
 * {@code defaults} mask names the arguments the caller left at their defaults.
 */
public final class DialogBuilders {

    private DialogBuilders() {
    }

    /** The dialog's message (see {@link Extensions#setMessage}). */
    public static void setContent(ChoiceSheet dialog, CharSequence text, int defaults) {
        Extensions.setMessage(dialog, text, defaults);
    }

    /** See {@link Extensions#setIcon}. */
    public static void setIcon(ChoiceSheet dialog, int iconRes, int defaults) {
        Extensions.setIcon(dialog, iconRes, defaults);
    }

    /**
     * Adds {@code text} as a row of the dialog; a tap on it runs {@code onClick} (the link the text
     * ends with) and closes the dialog. {@code action} and the two flags keep their defaults (the
     * callers leave them out).
     */
    public static void addMessage(ChoiceSheet dialog, CharSequence text, Object action, boolean flag1, boolean flag2,
            Object onClick, int defaults) {
        dialog.addItem(null, text, null, null, onClick, true);
    }

    /** See {@link DialogBuilderUtils#addPositiveButton}. */
    public static void setPositiveButton(ChoiceSheet dialog, CharSequence text, Object action, int defaults) {
        DialogBuilderUtils.addPositiveButton(dialog, text, action, defaults);
    }
}
