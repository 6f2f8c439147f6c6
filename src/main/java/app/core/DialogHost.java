package app.core;

import android.content.Context;

/** A {@link ChoiceSheet} under the name the customizer pages and settings dialogs use. */
public class DialogHost extends ChoiceSheet {
    /** The sheet opens fully expanded (as with {@code expanded}); off, as {@code expanded} says. */
    public boolean ready;
    /** A tap outside the sheet (or back) closes it. */
    public boolean clickEmptyToDismiss = true;
    /** The sheet closes by itself once {@link #setTimeout}'s time has passed after it shows. */
    public boolean enableTimeout;
    private long timeout;

    /** The time in milliseconds after which the sheet closes by itself (with {@link #enableTimeout}). */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void show(Context host) {
        expanded = expanded || ready;
        if (!clickEmptyToDismiss) {
            options.cancelable = false;
        }
        super.show(host);
        if (enableTimeout && timeout > 0 && rootView != null) {
            rootView.postDelayed(this::dismiss, timeout);
        }
    }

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
