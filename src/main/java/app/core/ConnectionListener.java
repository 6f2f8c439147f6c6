package app.core;

/** Told by the notification listener's hub once the system has connected the listener. */
public interface ConnectionListener {
    void onConnected();
}
