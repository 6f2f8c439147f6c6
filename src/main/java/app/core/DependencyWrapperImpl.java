package app.core;

/**
 * The object behind DependencyWrapper that the dependency module registers: it wraps the module's
 * activity host, and the module binds it to that type.
 */
public final class DependencyWrapperImpl extends DependencyWrapper {
    public DependencyWrapperImpl(ActivityHost host) {
        super(host);
    }
}
