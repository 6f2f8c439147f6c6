package app.core;

/** A dialog ({@link DialogHost}) whose content (an edit field) its actions read and then confirm. */
public class DebugDialogFragment extends DialogHost {
    public DebugDialogFragment(ActivityContext context) {
        super(context);
    }

    /** The title that source built with config: its model's title and summary head the sheet. */
    public DebugDialogFragment(ActivityContext context, TitleSourceBase source, LayoutEngine config, TitleModel model) {
        super(context);
        setTitle(model.title);
        setMessage(model.summary);
    }

    /** Closes the sheet as accepted, as its positive button would. */
    public void confirm() {
        result = EventItem.POSITIVE;
        dismiss();
    }
}
