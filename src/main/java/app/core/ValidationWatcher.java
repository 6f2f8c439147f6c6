package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that checks an input field while its dialog is open: each edit is checked by the
 * rule, whose error shows on the layout, and the last valid text is kept in result (null while the
 * text is invalid). The watcher is removed when the dialog's scope ends.
 */
public final class ValidationWatcher extends SuspendLambda implements SuspendFunction {
    public final EditText editText;
    public final FloatParam result;
    public final ValidationRule rule;
    public final TextInputLayout layout;
    public final DialogHolder dialog;
    public TextWatcher watcher;
    public int label;

    public ValidationWatcher(EditText editText, FloatParam result, ValidationRule rule, TextInputLayout layout,
            DialogHolder dialog, Continuation continuation) {
        super(2, continuation);
        this.editText = editText;
        this.result = result;
        this.rule = rule;
        this.layout = layout;
        this.dialog = dialog;
    }

    public final void check(String text) {
        CharSequence error = rule.validate(text);
        layout.setError(error);
        result.value = error == null ? text : null;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ValidationWatcher) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(state);
                watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        check(String.valueOf(s));
                    }
                };
                editText.addTextChangedListener(watcher);
                check(ByteStreamFactoryKt.readText(editText));
                label = 1;
                // Waits until the scope is cancelled, which resumes here with the cancellation.
                return DelayKt.awaitCancellation(this);
            case 1:
                editText.removeTextChangedListener(watcher);
                ResultKt.throwOnFailure(state);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ValidationWatcher(editText, result, rule, layout, dialog, continuation);
    }
}
