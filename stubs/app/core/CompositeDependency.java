// Stand-in for Firebase's component container (FirebaseApp.get): Firebase is not set up in this
// build, so the remote config component it hands out is the stand-in RemoteConfigStore's.
package app.core;

/** Reaches the component container; its get(Class) hands out the components. */
public final class CompositeDependency {
    private static final CompositeDependency INSTANCE = new CompositeDependency();
    private final RemoteConfigStore store = new RemoteConfigStore();

    private CompositeDependency() {
    }

    public static CompositeDependency getContainer() {
        return INSTANCE;
    }

    /** The component of the given type; the remote config one is the only one here. */
    public Object get(Class<?> type) {
        return (ConfigDependency) () -> store;
    }
}
