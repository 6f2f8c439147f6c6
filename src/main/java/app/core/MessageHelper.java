package app.core;

import android.content.Context;

/** Helpers for the message dialogs built by lambdas. */
public final class MessageHelper {

    private MessageHelper() {
    }

    /**
     * Sets the sheet's message to the string {@code messageRes} and gives the text of
     * {@code buttonRes} (the button that goes with it).
     */
    public static CharSequence setMessageAndGetText(Context context, int messageRes, ChoiceSheet sheet, int defaults,
                                                    int buttonRes) {
        sheet.setMessage(context.getText(messageRes));
        return context.getText(buttonRes);
    }
}
