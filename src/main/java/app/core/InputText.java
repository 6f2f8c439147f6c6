package app.core;

import android.widget.EditText;

/** Reads a text field's content as a String. */
public final class InputText {

    private InputText() {
    }

    /** The field's text now; an empty field gives "". */
    public static String create(EditText field) {
        return field.getText().toString();
    }
}
