package app.core;

/** A {@link ChoiceSheet} under the name the message dialogs built by lambdas use. */
public class DialogBuilder extends ChoiceSheet {
    public DialogBuilder(ActivityContext context) {
        super(context);
    }
}
