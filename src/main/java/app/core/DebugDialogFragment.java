package app.core;

/** A {@link ChoiceSheet} whose content (an edit field) its actions read and then confirm. */
public class DebugDialogFragment extends ChoiceSheet {
    public DebugDialogFragment(ActivityContext context) {
        super(context);
    }

    /** Closes the sheet as accepted, as its positive button would. */
    public void confirm() {
        result = EventItem.POSITIVE;
        dismiss();
    }
}
