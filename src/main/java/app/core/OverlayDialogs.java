package app.core;

/**
 * Shows a dialog on an ActionHost, the app's RemoteResponseService: it fills a sheet with the
 * function that builds the dialog on a DialogBuilder and shows it over the launcher's current
 * activity.
 */
public final class OverlayDialogs {

    private OverlayDialogs() {
    }

    public static void send(ActionHost host, Function1Like build) {
        ((RemoteResponseService) host).send(build::invoke);
    }
}
