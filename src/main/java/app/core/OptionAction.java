package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The action of a survey option row, run with the sheet and the row's view when the row is
 * tapped, told apart by kind. Kind 1 (the "Other" option): the text input under the options gets
 * the focus and the keyboard, so the user can type the answer at once.
 */
public final class OptionAction implements Function2<ChoiceSheet, View, Unit> {
    public final int kind;

    public OptionAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(ChoiceSheet sheet, View row) {
        switch (kind) {
            case 1: {
                View root = sheet.rootView;
                EditText input = root != null ? root.findViewById(R.id.edit_text) : null;
                if (input != null && input.requestFocus()) {
                    InputMethodManager keyboard = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("OptionAction kind " + kind + " is not written yet");
        }
    }
}
