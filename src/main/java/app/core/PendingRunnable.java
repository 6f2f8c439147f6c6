package app.core;

import android.view.View;

/**
 * The long-press check a view posts when it is pressed: if the press is still pending when it
 * runs, the press becomes a long click.
 */
public final class PendingRunnable implements Runnable {
    public final LongPressDispatcher dispatcher;

    public PendingRunnable(LongPressDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        if (dispatcher.pending) {
            dispatcher.pending = false;
            ((View) dispatcher.handler).performLongClick();
        }
    }
}
