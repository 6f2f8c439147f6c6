package app.core;

/** A {@link ChoiceSheet} under the name the message dialogs built by lambdas use. */
public class DialogBuilder extends ChoiceSheet {
    /** The activity the dialog's texts are read from (its own context). */
    public final ResourceText resources;

    public DialogBuilder(ActivityContext context) {
        super(context);
        this.resources = context;
    }
}
