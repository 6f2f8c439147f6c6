package app.core;

import android.content.Context;

/** Helpers for the message dialogs built by lambdas. */
public final class TitleHelper {

    private TitleHelper() {
    }

    /** Sets the sheet's title to the string {@code titleRes} and gives the text of {@code messageRes}. */
    public static CharSequence setTitleAndGetText(Context context, int titleRes, ChoiceSheet sheet, int messageRes) {
        sheet.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }
}
