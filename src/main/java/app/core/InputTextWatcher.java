/*
 * A TextWatcher that acts only in onTextChanged, in one of two modes picked by the constructor.
 * Kind 0 passes each new text to an optional callback and, when clearError is set, clears the
 * error shown on a TextInputLayout. Kind 1 hands an EditText's growing changes to the
 * HelpContentItem singleton, which either processes the changed span at once or gets an
 * InputLayout wrapper registered as a listener, depending on its mode. restoreSelection
 * reprocesses an attached EditText's whole text and then puts its selection back.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class InputTextWatcher implements TextWatcher {

    public final int kind;

    public final Object target;

    /**
     * In kind 1 this starts true and acts as an on/off switch for forwarding to HelpContentItem.
     */
    public boolean clearError;

    /**
     * A TextInputLayout in kind 0; in kind 1 it starts null and later holds a lazily made
     * InputLayout.
     */
    public Object layout;

    public InputTextWatcher(Callback2 onDataLoadCallback, boolean clearError, TextInputLayout onNewHashCallback) {
        this.kind = 0;
        this.target = onDataLoadCallback;
        this.clearError = clearError;
        this.layout = onNewHashCallback;
    }

    public InputTextWatcher(EditText editText) {
        this.kind = 1;
        this.target = editText;
        this.clearError = true;
    }

    private void onBeforeChanged(int i, int i2, int i3, CharSequence charSequence2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private void onChangedInternal(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onAfterChangedInternal(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if(this.kind == 0) {
            Callback2 onDataLoadCallback = (Callback2)this.target;
            if(onDataLoadCallback != null) {
                // A null callback is allowed, in which case only the error is cleared.
                onDataLoadCallback.apply(charSequence);
            }

            if(this.clearError) {
                ((TextInputLayout)this.layout).setError(null);
            }
            return;
        }

        EditText target = (EditText)this.target;
        // The parameters are start, before and count, and i2 <= i3 means the edit inserted at
        // least as many characters as it replaced, so pure deletions are skipped, as are layout
        // previews, a missing singleton and non-Spannable text.
        if(!target.isInEditMode() && clearError && HelpContentItem.instance != null
                && i2 <= i3 && charSequence instanceof Spannable) {
            int mode = HelpContentItem.getInstance().getMode();
            if(mode != 0) {
                if(mode == 1) {
                    Spannable spannable = (Spannable)charSequence;
                    // Only the inserted range is processed; for example, typing 3 characters at
                    // position 5 processes 5 to 8.
                    HelpContentItem.getInstance().process(spannable, i, i3 + i);
                    return;
                }
                // Any mode other than 0, 1 or 3 does nothing.
                if(mode != 3) {
                    return;
                }
            }

            // Modes 0 and 3 register a listener instead of processing now.
            HelpContentItem helpContentItem = HelpContentItem.getInstance();
            // Made once and then reused, so each later change adds the same InputLayout instance.
            if(layout == null) {
                layout = new InputLayout(target);
            }
            helpContentItem.addListener((InputLayout)layout);
        }
    }

    private void onAfterText(Editable editable) {
    }

    /**
     * Acts only when i is 1 and the EditText is non-null and attached to a window; otherwise it
     * returns without touching the text.
     */
    public static void restoreSelection(EditText editText, int i) {
        if(i != 1) {
            return;
        }
        else if(editText == null) {
            return;
        }
        else if(editText.isAttachedToWindow()) {
            Editable editableText2 = editText.getEditableText();
            // The selection is saved before processing and reapplied afterwards.
            int selectionStart2 = Selection.getSelectionStart(editableText2);
            int selectionEnd2 = Selection.getSelectionEnd(editableText2);
            HelpContentItem helpContentItem1 = HelpContentItem.getInstance();
            int i2 = 0;
            // A null Editable yields a range of 0 to 0.
            if(editableText2 != null) {
                i2 = editableText2.length();
            }
            helpContentItem1.process(editableText2, 0, i2);

            // When both ends are valid, the range is restored; when only one is valid, the cursor
            // is placed there; when neither is valid, the selection is left as it is.
            if(selectionStart2 >= 0) {
                if(selectionEnd2 >= 0) {
                    Selection.setSelection(editableText2, selectionStart2, selectionEnd2);
                    return;
                }
                else {
                    Selection.setSelection(editableText2, selectionStart2);
                    return;
                }
            }
            else if(selectionEnd2 >= 0) {
                Selection.setSelection(editableText2, selectionEnd2);
                return;
            }
            else {
                return;
            }
        }
        else {
            return;
        }
    }
}
