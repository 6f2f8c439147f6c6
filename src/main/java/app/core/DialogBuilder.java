package app.core;

/** A {@link ChoiceSheet} under the name the message dialogs built by lambdas use. */
public class DialogBuilder extends ChoiceSheet {
    /** The activity the dialog's texts are read from (its own context). */
    public final ResourceText resources;
    /** The same activity as the screen the dialog's texts are read through. */
    public final HostActivity activity;
    /** A second line under the title; null: none. */
    public CharSequence subtitle;

    public DialogBuilder(ActivityContext context) {
        super(context);
        this.resources = context;
        this.activity = new HostActivity(context);
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }
}
