package app.core;

/**
 * Holds a device service for the dialog actions that start it (LauncherActionLambda's id 4 starts
 * the held {@link BackgroundWorker}). It is also the {@link Presenter} (StepAction's module binds
 * it as one): the search's error actions report through it (MultiActionHandler case 4).
 */
public class ServiceHolder implements Presenter {
    public final Vibrator2 service;
    /** What registered with the holder (the running notification listener). */
    public final ListenerList callbacks = new ListenerList();

    public ServiceHolder(Vibrator2 service) {
        this.service = service;
    }

    /** Reports an error of the held service's work to the log; cause is what it came from, if known. */
    public void report(Throwable error, Object cause) {
        android.util.Log.w("ServiceHolder", cause == null ? "service error" : "service error in " + cause, error);
    }
}
