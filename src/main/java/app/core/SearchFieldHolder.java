package app.core;

import android.view.View;
import android.widget.EditText;

/** A text field with its clear button, which shows only while the field holds text. */
public class SearchFieldHolder {
    public EditText field;
    public final View clearButton;

    public SearchFieldHolder(EditText field, View clearButton) {
        this.field = field;
        this.clearButton = clearButton;
    }

    /** Shows the clear button while the field holds text, and hides it when the field is empty. */
    public void refresh() {
        boolean hasText = field != null && field.length() > 0;
        clearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
