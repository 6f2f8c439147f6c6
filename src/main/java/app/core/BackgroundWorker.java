package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * The device service that runs the app's work off the main thread: one background thread, made
 * by {@link #start}, whose {@link #handler} takes the work. It holds the application context that
 * other device services (the connectivity manager) are read from.
 */
public final class BackgroundWorker implements Vibrator2 {
    public final Context context;
    /** Takes work for the thread; null until {@link #start}. */
    public Handler handler;
    private HandlerThread thread;

    public BackgroundWorker(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts the thread; a call while it runs does nothing. */
    public synchronized void start() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new HandlerThread("BackgroundWorker", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
