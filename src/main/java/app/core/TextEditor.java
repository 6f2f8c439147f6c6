package app.core;

import android.widget.EditText;

/**
 * The text of an edit field as a button sets it: text is set and marked dirty, and commit writes
 * it into the field with the cursor at its end. module is the activity host the field is shown in.
 */
public final class TextEditor {
    public final EditText view;
    public final Object module;
    public String text;
    /** Whether text holds a change that commit hasn't written yet. */
    public boolean dirty;

    public TextEditor(EditText view, Object module) {
        this.view = view;
        this.module = module;
        this.text = view.getText().toString();
    }

    public void commit() {
        if (dirty) {
            view.setText(text);
            view.setSelection(text.length());
            dirty = false;
        }
    }
}
