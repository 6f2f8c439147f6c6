package app.core;

import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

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
}
