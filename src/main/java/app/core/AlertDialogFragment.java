package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A {@link ChoiceSheet} under the name the alert-style dialogs (a message and its buttons) use. */
public class AlertDialogFragment extends ChoiceSheet {
    /** The dialog asks about deep search; its check box turns deep search on and off. */
    public boolean deepSearch;
    /** The state of the dialog's check box. */
    public boolean checked;

    public AlertDialogFragment(ActivityContext context) {
        super(context);
    }

    /** Shows the layout layoutRes as the dialog's content, handing its inflated view to binder. */
    public void setContentLayout(int layoutRes, Function1<? super View, Unit> binder) {
        setContent(layoutRes, binder);
    }

    /** Sets the state of the dialog's check box; animate asks for the change to be animated where the box is shown. */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
    }

    /** Sets the title icon to the drawable resource iconRes; null shows no icon. */
    public void setIcon(Integer iconRes) {
        this.iconResId = iconRes != null ? iconRes : 0;
        this.showIcon = iconRes != null;
    }
}
