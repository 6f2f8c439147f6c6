package app.core;

/** A {@link ChoiceSheet} under the name the customizer pages and settings dialogs use. */
public class DialogHost extends ChoiceSheet {
    public DialogHost(ActivityContext context) {
        super(context);
    }
}
