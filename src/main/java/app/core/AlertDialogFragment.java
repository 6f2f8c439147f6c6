package app.core;

/** A {@link ChoiceSheet} under the name the alert-style dialogs (a message and its buttons) use. */
public class AlertDialogFragment extends ChoiceSheet {
    /** The dialog asks about deep search; its check box turns deep search on and off. */
    public boolean deepSearch;
    /** The state of the dialog's check box. */
    public boolean checked;

    public AlertDialogFragment(ActivityContext context) {
        super(context);
    }

    /** Sets the state of the dialog's check box; animate asks for the change to be animated where the box is shown. */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
    }
}
