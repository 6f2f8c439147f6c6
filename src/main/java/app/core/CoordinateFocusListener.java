package app.core;

import android.view.View;

/**
 * Focus changes of a dialog's content; kind 1 (the location field's container): when the
 * container takes the focus from the fields, the keyboard goes.
 */
public final class CoordinateFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final DialogHost dialog;

    public CoordinateFocusListener(int kind, DialogHost dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 1 && hasFocus) {
            dialog.activity.inputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
