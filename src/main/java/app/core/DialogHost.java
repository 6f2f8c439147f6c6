package app.core;

/** A {@link ChoiceSheet} under the name the customizer pages and settings dialogs use. */
public class DialogHost extends ChoiceSheet {
    /** The activity the dialog is shown over. */
    public final ActivityContext activity;

    public DialogHost(ActivityContext context) {
        super(context);
        this.activity = context;
    }

    /** A check box row showing checked, with title (null: none); a tap flips it and runs action. */
    public void setCheckbox(boolean checked, CharSequence title, Object action) {
        addRow(3, null, title, null, null, action, checked);
    }

    /** The value the dialog's rows have chosen so far; null: none. */
    public Object currentValue;
}
