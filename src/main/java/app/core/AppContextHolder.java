package app.core;

import com.google.firebase.FirebaseApp;

/** The default FirebaseApp as the app.core files reach it; each member forwards to it. */
public final class AppContextHolder {
    public final FirebaseApp app;

    public AppContextHolder(FirebaseApp app) {
        this.app = app;
    }

    /** The default FirebaseApp; throws IllegalStateException when it was not initialized. */
    public static AppContextHolder getInstance() {
        return new AppContextHolder(FirebaseApp.getInstance());
    }

    public static FirebaseApp get() {
        return FirebaseApp.getInstance();
    }

    public android.content.Context getApplicationContext() {
        return app.getApplicationContext();
    }

    /** Throws IllegalStateException when the app is no longer the initialized app of its name (deleted). */
    public void checkState() {
        if (FirebaseApp.getInstance(app.getName()) != app) {
            throw new IllegalStateException("FirebaseApp " + app.getName() + " was deleted");
        }
    }

    /** The component registered for the type in the app, or null. */
    public <T> T getComponent(Class<T> type) {
        return app.get(type);
    }
}
