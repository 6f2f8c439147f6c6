package app.core;

/**
 * Holds a device service for the dialog actions that start it (LauncherActionLambda's id 4 starts
 * the held {@link BackgroundWorker}).
 */
public class ServiceHolder {
    public final Vibrator2 service;

    public ServiceHolder(Vibrator2 service) {
        this.service = service;
    }
}
