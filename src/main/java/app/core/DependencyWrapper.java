package app.core;

/** Hands on the dependency it wraps; the dependency module resolves it by this type. */
public class DependencyWrapper {
    public final Object dependency;

    public DependencyWrapper(Object dependency) {
        this.dependency = dependency;
    }
}
