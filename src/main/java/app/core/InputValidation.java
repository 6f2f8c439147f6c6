/*
 * Runs as a resumable state machine keyed on label: the first run submits the text and may
 * suspend, and a resumed run in state 1 takes the holder's answer from result. Either way, the
 * answer then decides whether the dialog is dismissed.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Coroutine body of an input dialog's confirm button (TripleSwitchFunction case 0): the text is
 * submitted to the holder, and the dialog closes only once the holder took it; a rejected text
 * leaves it open.
 */
public final class InputValidation extends SuspendLambda implements SuspendFunction {
    public final ReceiverHolder holder;
    public final String text;
    public final String key;
    public final DialogHolder dialog;
    /**
     * 0 before the first run, 1 once submit has been called; any other value throws on resume.
     */
    public int label;

    public InputValidation(ReceiverHolder holder, String text, String key, DialogHolder dialog, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.text = text;
        this.key = key;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs its own fresh copy, made by create around the given continuation and
        // started with a unit result.
        return ((InputValidation) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling submit, so that a suspended call resumes in case 1 rather
                // than submitting again.
                label = 1;
                result = holder.submit(text, key, this);
                if (result == suspended) {
                    // The suspension marker goes back to the caller; the holder's answer arrives
                    // later as result when this step is resumed.
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only Boolean.TRUE closes the dialog; false, null or any other answer keeps it open.
        if (Boolean.TRUE.equals(result)) {
            dialog.dismiss();
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new InputValidation(holder, text, key, dialog, continuation);
    }
}
