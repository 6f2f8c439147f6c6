package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

import kotlin.ResultKt;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The haptics service: animate plays the haptic feedback of a tap on a view. */
public abstract class ViewAnimator implements Haptics {

    public void animate(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    /**
     * Plays the haptic feedback of a tap on view (of a long press where longPress) once the view
     * is built: a view not laid out in a window yet is waited for. Returns whether it waited. A
     * suspend function: its saved state is a {@link SuspendableBuildCall}, whose state is 1 for a
     * tap and 2 for a long press while it waits, and which is resumed with the view.
     */
    public Object continueBuild(View view, boolean longPress, ContinuationBase continuation) {
        SuspendableBuildCall frame;
        if (continuation instanceof SuspendableBuildCall
                && (((SuspendableBuildCall) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (SuspendableBuildCall) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendableBuildCall(this, continuation);
        }
        Object built;
        switch (frame.stateBits) {
            case 0: {
                ResultKt.throwOnFailure(frame.result);
                frame.stateBits = longPress ? 2 : 1;
                if (view.isLaidOut() && view.isAttachedToWindow()) {
                    built = view;
                    break;
                }
                frame.suspended = true;
                SafeContinuation<Object> laidOut = new SafeContinuation<>(IntrinsicsKt.intercepted(frame));
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                            int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener(this);
                        laidOut.resumeWith(v);
                    }
                });
                built = laidOut.getOrThrow();
                if (built == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return built;
                }
                break;
            }
            case 1:
            case 2:
                ResultKt.throwOnFailure(frame.result);
                built = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((View) built).performHapticFeedback(frame.stateBits == 2
                ? HapticFeedbackConstants.LONG_PRESS : HapticFeedbackConstants.VIRTUAL_KEY);
        return frame.suspended;
    }
}
