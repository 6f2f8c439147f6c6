package app.core;

import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * A timer shown in a dialog's content (case 13 of {@link ViewActionHandler}): once made, its text
 * view shows the time left of the timeline, once a second, until it runs out; then the phone
 * vibrates if the timer's settings ask for it. A paused timer shows its time once.
 */
public final class DeferredOwner implements Runnable {
    public final CoroutineReceiver receiver;
    public final View view;
    public final CoroutineScope scope;
    public final Timeline timeline;
    public final boolean paused;
    public final Object label;
    public final TimerSettings settings;
    public final Vibrator2 vibrator;
    public final NetworkClient networkClient;
    public final TimerFormatter formatter;
    public final StopwatchStore stopwatchStore;
    private final TextView text;

    public DeferredOwner(CoroutineReceiver receiver, View view, CoroutineScope scope, Timeline timeline, boolean paused,
            Object label, TimerSettings settings, Vibrator2 vibrator, NetworkClient networkClient, TimerFormatter formatter,
            StopwatchStore stopwatchStore) {
        this.receiver = receiver;
        this.view = view;
        this.scope = scope;
        this.timeline = timeline;
        this.paused = paused;
        this.label = label;
        this.settings = settings;
        this.vibrator = vibrator;
        this.networkClient = networkClient;
        this.formatter = formatter;
        this.stopwatchStore = stopwatchStore;
        this.text = view.findViewById(R.id.content_text_view);
        run();
    }

    /** Shows the time left and, unless it ran out or the view is gone, comes again in a second. */
    @Override
    public void run() {
        long left = timeline.remainingAt(SystemClock.elapsedRealtime());
        if (text != null) {
            text.setText(formatter.format(left));
        }
        if (left > 0L) {
            if (!paused) {
                view.postDelayed(this, Math.min(left, 1000L));
            }
        } else if (settings.vibrate) {
            Vibrator phone = receiver.context.getSystemService(Vibrator.class);
            if (phone != null) {
                phone.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
    }

    /**
     * Waits until owner's timer has run out (its time left, looked at again after each wait). A
     * suspend function: its saved state is a {@link SuspendResumeContinuation}.
     */
    public static Object await(DeferredOwner owner, ContinuationBase continuation) {
        SuspendResumeContinuation frame;
        if (continuation instanceof SuspendResumeContinuation
                && (((SuspendResumeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendResumeContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendResumeContinuation(owner, continuation);
        }
        if (frame.label > 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(frame.result);
        long left;
        while ((left = owner.timeline.remainingAt(SystemClock.elapsedRealtime())) > 0L) {
            frame.label = 1;
            if (DelayKt.delay(left, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        }
        return UnitValue.unit;
    }

    /**
     * Counts a paused timer on: shows its time left after each second (run) until it runs out,
     * when the phone vibrates if its settings ask for it. A suspend function: its saved state is a
     * {@link PendingValueSetter}.
     */
    public static Object resume(DeferredOwner owner, ContinuationBase continuation) {
        PendingValueSetter frame;
        if (continuation instanceof PendingValueSetter && (((PendingValueSetter) continuation).flags & Integer.MIN_VALUE) != 0) {
            frame = (PendingValueSetter) continuation;
            frame.flags -= Integer.MIN_VALUE;
        } else {
            frame = new PendingValueSetter(owner, continuation);
        }
        if (frame.flags > 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.flags == 1) {
            owner.run();
        }
        long left;
        while ((left = owner.timeline.remainingAt(SystemClock.elapsedRealtime())) > 0L) {
            frame.flags = 1;
            if (DelayKt.delay(Math.min(left, 1000L), frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
            owner.run();
        }
        return UnitValue.unit;
    }
}
