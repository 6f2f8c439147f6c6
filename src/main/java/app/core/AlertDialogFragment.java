package app.core;

/** A {@link ChoiceSheet} under the name the alert-style dialogs (a message and its buttons) use. */
public class AlertDialogFragment extends ChoiceSheet {
    public AlertDialogFragment(ActivityContext context) {
        super(context);
    }
}
