package app.core;

import android.os.Handler;
import android.os.HandlerThread;

/** The single background thread the analytics work runs on, and the checks that it does. */
public final class WorkerScheduler {
    private final HandlerThread thread;
    public final Handler handler;
    /** Set once the worker thread has been started. */
    public boolean started;

    public WorkerScheduler(String name) {
        thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper());
        started = true;
    }

    /** Runs the task on the worker thread. */
    public void post(Runnable task) {
        handler.post(task);
    }

    /** Throws unless called on the worker thread. */
    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
