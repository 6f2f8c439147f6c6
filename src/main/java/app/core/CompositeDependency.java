package app.core;

import com.google.firebase.FirebaseApp;

/** Reaches Firebase's component container. */
public final class CompositeDependency {
    private CompositeDependency() {
    }

    /** The default FirebaseApp, whose get(Class) hands out the Firebase components. */
    public static FirebaseApp getContainer() {
        return FirebaseApp.getInstance();
    }
}
