package app.core;

/** A {@link ChoiceSheet} under the name the customizer pages and settings dialogs use. */
public class DialogHost extends ChoiceSheet {
    /** The activity the dialog is shown over. */
    public final ActivityContext activity;

    public DialogHost(ActivityContext context) {
        super(context);
        this.activity = context;
    }
}
