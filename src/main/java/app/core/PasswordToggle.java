package app.core;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A password field with the button that shows or hides its text; the button is activated while the text shows. */
public class PasswordToggle {
    public EditText field;
    public final View toggle;

    public PasswordToggle(EditText field, View toggle) {
        this.field = field;
        this.toggle = toggle;
    }

    public void refresh() {
        toggle.setActivated(field != null && !(field.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
